/*
 * Wires OtherAccountLoginActivity's fields and click handlers to views in its layout, then undoes
 * that in unbind. The constructor looks up each required view by id under the given root, stores
 * it in the activity field, and attaches a listener that calls the matching activity method.
 * unbind clears the activity fields and removes those listeners. Construction must happen after
 * the layout is set, and unbind may be called only once.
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

public class OtherAccountLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null in unbind; a second unbind sees null and throws.
   */
  private OtherAccountLoginActivity target;

  /**
   * Views are kept here only so unbind can remove their listeners, including the two (tv_wx_login
   * and back) that have no activity field.
   */
  private View viewLoginOneKey;

  private View viewNoAgree;

  private View viewClear;

  private View viewGetCode;

  private View viewWxLogin;

  private View viewBack;

  @UiThread
  public OtherAccountLoginActivity_ViewBinding(OtherAccountLoginActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherAccountLoginActivity_ViewBinding(final OtherAccountLoginActivity target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edPhone'", EditText.class);
    // The description string only appears in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_login_one_key, "field 'tv_login_one_key' and method 'LoginOnKey'");
    target.tv_login_one_key = Utils.castView(view, R.id.tv_login_one_key, "field 'tv_login_one_key'", TextView.class);
    viewLoginOneKey = view;
    // Listeners capture target, so the activity stays referenced until unbind removes them; the
    // debouncing base ignores a second tap that comes before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LoginOnKey();
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_no_agree, "field 'ivNoAgree' and method 'btNoAgree'");
    target.ivNoAgree = Utils.castView(view, R.id.iv_no_agree, "field 'ivNoAgree'", ImageView.class);
    viewNoAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btNoAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'btClear'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'btGetCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btGetCode();
      }
    });
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'TvTitle'", TextView.class);
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    // Bound for its click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'btWxLogin'");
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btWxLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherAccountLoginActivity target = this.target;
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

    // Removing each listener drops the reference to the activity held by its anonymous class.
    viewLoginOneKey.setOnClickListener(null);
    viewLoginOneKey = null;
    viewNoAgree.setOnClickListener(null);
    viewNoAgree = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
