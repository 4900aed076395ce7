/*
 * Wires AddAddressActivity's title field and its back and add-row click handlers to views found
 * under a root, and undoes all of it in unbind.
 */
package com.sellalin.user.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View backView;

  private View addMedicalView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The single-argument form binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    backView = view;
    // The debouncing listener filters rapid repeated taps before calling btBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_medical, "method 'btAdd'");
    addMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    addMedicalView.setOnClickListener(null);
    addMedicalView = null;
  }
}
