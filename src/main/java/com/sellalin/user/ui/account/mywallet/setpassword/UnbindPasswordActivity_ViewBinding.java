/*
 * Connects UnbindPasswordActivity to its layout. It binds the title and the split password entry
 * by id into the activity's fields and routes back taps to btBack through a debouncing listener.
 * unbind clears the fields and the listener, and a second call throws.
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

public class UnbindPasswordActivity_ViewBinding implements Unbinder {
  private UnbindPasswordActivity target;

  private View backView;

  /**
   * Uses the window's decor view, so the ids are searched across the whole window.
   */
  @UiThread
  public UnbindPasswordActivity_ViewBinding(UnbindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbindPasswordActivity_ViewBinding(final UnbindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fails with an exception naming edPassword if the layout lacks this view or it is not a
    // SplitEditTextView.
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'edPassword'", SplitEditTextView.class);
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
    UnbindPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edPassword = null;

    // Removing the listener drops its reference to the activity before the field is cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
