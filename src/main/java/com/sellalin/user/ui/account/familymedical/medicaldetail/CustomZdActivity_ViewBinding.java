/*
 * Wires CustomZdActivity's bound fields and click handlers to views found under a root view, and
 * reverses that in unbind. The one-argument constructor uses the activity window's decor view as
 * that root. Every lookup is required, so a layout without one of these ids fails while the
 * binding is built. Clicks reach btSave and btBack through DebouncingOnClickListener.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class CustomZdActivity_ViewBinding implements Unbinder {
  private CustomZdActivity target;

  private View saveView;

  private View backView;

  @UiThread
  public CustomZdActivity_ViewBinding(CustomZdActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomZdActivity_ViewBinding(final CustomZdActivity target, View source) {
    this.target = target;

    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    View view;
    // tv_save serves both as the tvSave field and as the trigger for btSave. It is kept in
    // saveView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'btSave'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btSave();
      }
    });
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    // bt_back has a handler but no field, so it is held only in backView.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomZdActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.tv_title = null;
    target.rlSave = null;
    target.tvSave = null;
    target.tvLength = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
