/*
 * Binds UpdatePasswordActivity's annotated view fields and its back-button click to views under a
 * root view, and undoes that in unbind. The constructor looks up four views by id and wires
 * bt_back to btBack through a debouncing listener. Any lookup fails when a view is missing or has
 * the wrong type. unbind may run only once: it clears every bound field and removes the click
 * listener.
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

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View viewBack;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'edPassword'", SplitEditTextView.class);
    target.tvPassWordTitle = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'tvPassWordTitle'", TextView.class);
    target.tvPassWordTip = Utils.findRequiredViewAsType(source, R.id.tv_password_tip, "field 'tvPassWordTip'", TextView.class);
    // The back button is kept only in viewBack, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    viewBack = view;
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
    UpdatePasswordActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edPassword = null;
    target.tvPassWordTitle = null;
    target.tvPassWordTip = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
