/*
 * Connects AliPayResultActivity's annotated fields and its back button to the views of its layout,
 * and undoes that on unbind. The constructor looks up each field's view by id and attaches a click
 * listener that forwards to btBack. unbind clears the same fields and the listener, and works only
 * once per binding.
 */
package com.sellalin.user.ui.consultation.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class AliPayResultActivity_ViewBinding implements Unbinder{
  private AliPayResultActivity activity;
  private View backView;

  @UiThread
  public AliPayResultActivity_ViewBinding(AliPayResultActivity activity) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AliPayResultActivity_ViewBinding(AliPayResultActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType throws if an id is absent or the view has another type; the quoted
    // name only appears in that error message.
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    activity.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    activity.tvLookAppoint = Utils.findRequiredViewAsType(source, R.id.tv_look_appoint, "field 'tvLookAppoint'", TextView.class);
    activity.llTxb = Utils.findRequiredViewAsType(source, R.id.ll_txb, "field 'llTxb'", LinearLayout.class);
    activity.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    activity.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    activity.tvZqPackage = Utils.findRequiredViewAsType(source, R.id.tv_zq_package, "field 'tvZqPackage'", TextView.class);
    activity.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    activity.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    activity.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
    activity.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    // The back view is kept in a field so unbind can remove the listener set here.
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled.
    backView = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.btBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing activity first makes a second unbind throw instead of clearing the fields twice.
    // Removing the listener stops the back view from calling into a released activity.
    AliPayResultActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvTitle = null;
    target.tvResult = null;
    target.tvDec = null;
    target.tvLookAppoint = null;
    target.llTxb = null;
    target.tvPayMoney = null;
    target.tvDocName = null;
    target.tvZqPackage = null;
    target.tvPayTime = null;
    target.tvOrder = null;
    target.ivPayResult = null;
    target.tvServerName = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
