/*
 * Connects RegisteredActivity's bound fields and click handlers to its layout and releases them in
 * unbind. The constructor finds each required id under the root and casts it into the activity
 * field. For clickable ids it also attaches a listener that calls the activity's handler, which is
 * how the @OnClick methods there get invoked. unbind clears those fields and listeners and can run
 * only once; after it, any activity code that reads a bound field sees null.
 */
package com.sellalin.user.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind, which makes a second call throw IllegalStateException.
   */
  private RegisteredActivity target;

  /**
   * Click views are kept apart from the activity fields so unbind can still reach them after
   * nulling the fields; iv_back has only this reference.
   */
  private View viewAgree;

  private View viewSexMan;

  private View viewSexWoman;

  private View viewGetCode;

  private View viewNowRegister;

  private View viewBack;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // Using the decor view as the root lets lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // For each id that is both a field and a click target, the same View is looked up once, cast
    // to the field type and given the listener; a wrong widget type makes castView fail.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'btAgree'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    viewAgree = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first click has been
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_man, "field 'tvSexMan' and method 'btSexMan'");
    target.tvSexMan = Utils.castView(view, R.id.tv_sex_man, "field 'tvSexMan'", TextView.class);
    viewSexMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSexMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_woman, "field 'tvSexWoman' and method 'btSexWoman'");
    target.tvSexWoman = Utils.castView(view, R.id.tv_sex_woman, "field 'tvSexWoman'", TextView.class);
    viewSexWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSexWoman();
      }
    });
    // These ids have fields only and get no listener.
    target.edAge = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'edAge'", EditText.class);
    target.edMonth = Utils.findRequiredViewAsType(source, R.id.ed_month, "field 'edMonth'", EditText.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'btGetCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_now_register, "field 'tvNowRegister' and method 'btRegister'");
    target.tvNowRegister = Utils.castView(view, R.id.btn_now_register, "field 'tvNowRegister'", TextView.class);
    viewNowRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btRegister();
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
    viewBack = view;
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
    RegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgree = null;
    target.tvSexMan = null;
    target.tvSexWoman = null;
    target.edAge = null;
    target.edMonth = null;
    target.tvMonth = null;
    target.edPhone = null;
    target.tvGetCode = null;
    target.tvNowRegister = null;
    target.edCode = null;
    target.edName = null;

    // Each listener's anonymous class holds target, so removing them ends the views' hold on the
    // activity.
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewSexMan.setOnClickListener(null);
    viewSexMan = null;
    viewSexWoman.setOnClickListener(null);
    viewSexWoman = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewNowRegister.setOnClickListener(null);
    viewNowRegister = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
