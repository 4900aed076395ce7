/*
 * Binds GainCodeActivity's four view fields and two click handlers, and clears them in unbind. The
 * constructor finds each view by id through ButterKnife's Utils, which raises an error when a
 * required view is missing or has the wrong type. It attaches debounced listeners that call
 * btGetCode and back. unbind nulls the fields, removes both listeners and throws if it is called a
 * second time.
 */
package com.sellalin.user.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.open.SplitEditTextView;
import com.sellalin.user.R;

public class GainCodeActivity_ViewBinding implements Unbinder {
  private GainCodeActivity target;

  private View viewGetCode;

  private View viewBack;

  @UiThread
  public GainCodeActivity_ViewBinding(GainCodeActivity target) {
    // Uses the decor view, so the content layout must already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GainCodeActivity_ViewBinding(final GainCodeActivity target, View source) {
    this.target = target;

    View view;
    // tv_getCode is both a field and a click target, so its view is also kept in viewGetCode for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'btGetCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btGetCode();
      }
    });
    target.tv_code_send = Utils.findRequiredViewAsType(source, R.id.tv_code_send, "field 'tv_code_send'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", SplitEditTextView.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'TvTitle'", TextView.class);
    // iv_back has only a click handler, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GainCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetCode = null;
    target.tv_code_send = null;
    target.et_code = null;
    target.TvTitle = null;

    // Detaching the listeners drops their references to the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
