/*
 * Connects each view field of LogOffAccountActivity to the view with the matching id, and clears
 * them later. The constructor looks up all eleven views under a root view and assigns them. unbind
 * nulls them again and can succeed only once per binding.
 */
package com.sellalin.user.ui.logoffaccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class LogOffAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private LogOffAccountActivity target;

  @UiThread
  public LogOffAccountActivity_ViewBinding(LogOffAccountActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOffAccountActivity_ViewBinding(LogOffAccountActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source with the given type. The quoted field text
    // names the field in the error raised when a view is missing or has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.svTipsOne = Utils.findRequiredViewAsType(source, R.id.sv_tips_one, "field 'svTipsOne'", ScrollView.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_no_agree, "field 'ivAgree'", ImageView.class);
    target.tvAgreeMent = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgreeMent'", TextView.class);
    target.tvApplyLogoff = Utils.findRequiredViewAsType(source, R.id.tv_apply_logoff, "field 'tvApplyLogoff'", TextView.class);
    target.llTipsTwo = Utils.findRequiredViewAsType(source, R.id.ll_tips_two, "field 'llTipsTwo'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.ivYzmClear = Utils.findRequiredViewAsType(source, R.id.iv_yzm_clear, "field 'ivYzmClear'", ImageView.class);
    target.tvGetYzm = Utils.findRequiredViewAsType(source, R.id.tv_get_yzm, "field 'tvGetYzm'", TextView.class);
    target.tvLogoff = Utils.findRequiredViewAsType(source, R.id.tv_logoff, "field 'tvLogoff'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogOffAccountActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.svTipsOne = null;
    target.ivAgree = null;
    target.tvAgreeMent = null;
    target.tvApplyLogoff = null;
    target.llTipsTwo = null;
    target.tvPhone = null;
    target.etYzm = null;
    target.ivYzmClear = null;
    target.tvGetYzm = null;
    target.tvLogoff = null;
  }
}
