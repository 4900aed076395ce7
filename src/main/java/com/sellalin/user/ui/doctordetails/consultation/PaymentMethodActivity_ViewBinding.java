/*
 * Links PaymentMethodActivity's view fields and click methods to views found under a root view,
 * and undoes the link in unbind. The one-argument constructor uses the activity window's decor
 * view as the root. Each required lookup fails with an exception if the id is missing or the type
 * is wrong, and the quoted description names the field or method involved. Clicks go through
 * debounced listeners to btWxPay, btAlyPay and btBack.
 */
package com.sellalin.user.ui.doctordetails.consultation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class PaymentMethodActivity_ViewBinding implements Unbinder {
  private PaymentMethodActivity target;

  /**
   * These fields keep the clickable views so unbind can detach their listeners. bt_back is not
   * stored on the target, so backView is the only reference to it here.
   */
  private View wxPayView;
  private View alyPayView;
  private View backView;

  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public PaymentMethodActivity_ViewBinding(final PaymentMethodActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view serves both a field and a click method. It is looked up once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'btWxPay'");
    target.llWxPay = Utils.castView(view, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
    wxPayView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btWxPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aly_pay, "field 'llAlyPay' and method 'btAlyPay'");
    target.llAlyPay = Utils.castView(view, R.id.ll_aly_pay, "field 'llAlyPay'", LinearLayout.class);
    alyPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAlyPay();
      }
    });
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'ivWxPay'", ImageView.class);
    target.ivAlyPay = Utils.findRequiredViewAsType(source, R.id.iv_aly_pay, "field 'ivAlyPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentMethodActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llWxPay = null;
    target.llAlyPay = null;
    target.ivWxPay = null;
    target.ivAlyPay = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity through
    // target.
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    alyPayView.setOnClickListener(null);
    alyPayView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
