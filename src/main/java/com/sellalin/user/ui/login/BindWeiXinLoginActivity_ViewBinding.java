/*
 * Binds BindWeiXinLoginActivity's annotated fields to views in its layout and wires its click
 * handlers through ButterKnife's Utils helpers. The constructor looks up each view by id, which
 * raises an error when a required view is missing or has the wrong type. It stores each view in
 * the activity's field and attaches a DebouncingOnClickListener that calls the matching method.
 * unbind reverses this by nulling the activity fields and detaching every listener, and it can run
 * only once per binding.
 */
package com.sellalin.user.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class BindWeiXinLoginActivity_ViewBinding implements Unbinder {
  private BindWeiXinLoginActivity target;

  /**
   * The view fields are kept only so unbind can remove the listener from the same view later.
   */
  private View viewLoginOneKey;

  private View viewNoAgree;

  private View viewClear;

  private View viewGetCode;

  private View viewBack;

  @UiThread
  public BindWeiXinLoginActivity_ViewBinding(BindWeiXinLoginActivity target) {
    // Binds against the window's decor view, so setContentView must run first, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWeiXinLoginActivity_ViewBinding(final BindWeiXinLoginActivity target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edPhone'", EditText.class);
    // The description text names the field and method, and Utils puts it in the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_login_one_key, "field 'tv_login_one_key' and method 'LoginOnKey'");
    target.tv_login_one_key = Utils.castView(view, R.id.tv_login_one_key, "field 'tv_login_one_key'", TextView.class);
    viewLoginOneKey = view;
    // The debouncing listener drops a repeated tap that arrives in quick succession, so a double
    // tap calls LoginOnKey once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.LoginOnKey();
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_no_agree, "field 'ivNoAgree' and method 'btNoAgree'");
    target.ivNoAgree = Utils.castView(view, R.id.iv_no_agree, "field 'ivNoAgree'", ImageView.class);
    viewNoAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btNoAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'btClear'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'btGetCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btGetCode();
      }
    });
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'TvTitle'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    // iv_back has no field, only a click handler, so the view is held solely in viewBack.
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
    BindWeiXinLoginActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.tv_login_one_key = null;
    target.tvAgree = null;
    target.ivNoAgree = null;
    target.iv_clear = null;
    target.tvGetCode = null;
    target.TvTitle = null;
    target.titleView = null;

    // Removing the anonymous listeners drops their captured references to the activity.
    viewLoginOneKey.setOnClickListener(null);
    viewLoginOneKey = null;
    viewNoAgree.setOnClickListener(null);
    viewNoAgree = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
