/*
 * Connects ConfirmPasswordActivity to its layout. The constructor looks up the title, the split
 * password entry and the error tip by id and stores them in the activity's fields, then routes
 * taps on complete and back to btComplete and btBack. unbind undoes this once, clearing the fields
 * and listeners, and a second call throws.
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

public class ConfirmPasswordActivity_ViewBinding implements Unbinder {
  private ConfirmPasswordActivity target;

  private View completeView;

  private View backView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window
   * content.
   */
  @UiThread
  public ConfirmPasswordActivity_ViewBinding(ConfirmPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPasswordActivity_ViewBinding(final ConfirmPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, fails here with a message naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'edPassword'", SplitEditTextView.class);
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'btComplete'");
    // Kept so unbind can remove the listener later.
    completeView = view;
    // The debouncing listener drops a tap that comes right after another, so a quick double tap
    // calls btComplete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btComplete();
      }
    });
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
    ConfirmPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the null check above.
    this.target = null;

    target.tvTitle = null;
    target.edPassword = null;
    target.tvErrorTip = null;

    completeView.setOnClickListener(null);
    completeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
