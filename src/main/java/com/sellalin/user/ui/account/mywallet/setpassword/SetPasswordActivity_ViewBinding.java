/*
 * Connects SetPasswordActivity to its layout. It binds the title and the split password entry by
 * id into the activity's fields and routes back taps to btBack through a debouncing listener.
 * unbind clears the fields and the listener and may run only once.
 */
package com.sellalin.user.ui.account.mywallet.setpassword;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.open.SplitEditTextView;
import com.sellalin.user.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View backView;

  /**
   * Binds against the window's decor view, so the ids are looked up across the whole window.
   */
  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'edPassword'", SplitEditTextView.class);
    // Only the back button gets a click listener; the entry reports completion through the
    // listener set in initViews.
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'btBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edPassword = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
