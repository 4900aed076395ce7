/*
 * Connects RefundDetailsActivity's annotated fields to views in its layout and wires
 * dismiss_refund and ll_back to onViewClicked and btBack. The constructor does all lookups at
 * once, and each lookup is required: a missing id or a wrong view type throws an exception whose
 * message names the field. unbind reverses this by nulling every field and detaching both click
 * listeners, and it may be called only once.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null also marks the binding as cleared.
   */
  private RefundDetailsActivity target;

  /**
   * Kept only so that unbind can detach the click listener; llBackView serves the same purpose for
   * ll_back.
   */
  private View dismissRefundView;

  private View llBackView;

  @UiThread
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity must have called
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    this.target = target;

    // findRequiredView only checks that the view exists. The findRequiredViewAsType lines below
    // also check that it is the declared class before assigning it.
    target.viewCompleteSolid = Utils.findRequiredView(source, R.id.view_complete_solid, "field 'viewCompleteSolid'");
    target.viewComplete = Utils.findRequiredView(source, R.id.view_complete, "field 'viewComplete'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvDateComplete = Utils.findRequiredViewAsType(source, R.id.tv_date_complete, "field 'tvDateComplete'", TextView.class);
    target.llCreateDate = Utils.findRequiredViewAsType(source, R.id.ll_create_date, "field 'llCreateDate'", LinearLayout.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.tvAgreeDate = Utils.findRequiredViewAsType(source, R.id.tv_agree_date, "field 'tvAgreeDate'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    // The id comes from the picture library's R class, matching the annotation on recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The description names both the field and the method, because a failure here breaks both the
    // binding and the click wiring.
    view = Utils.findRequiredView(source, R.id.dismiss_refund, "field 'dismissRefund' and method 'onViewClicked'");
    target.dismissRefund = Utils.castView(view, R.id.dismiss_refund, "field 'dismissRefund'", TextView.class);
    dismissRefundView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap sends one cancel request. In the failed state the activity replaces this
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // ll_back is looked up, cast and wired the same way as dismiss_refund, calling btBack.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'btBack'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
    target.ivExclusive = Utils.findRequiredViewAsType(source, R.id.iv_exclusive, "field 'ivExclusive'", ImageView.class);
    target.tvBq = Utils.findRequiredViewAsType(source, R.id.tv_bq, "field 'tvBq'", TextView.class);
    target.rlBq = Utils.findRequiredViewAsType(source, R.id.rl_bq, "field 'rlBq'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    target.ivCareTip = Utils.findRequiredViewAsType(source, R.id.iv_care_tip, "field 'ivCareTip'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
    target.ivWdYw = Utils.findRequiredViewAsType(source, R.id.iv_wdyw, "field 'ivWdYw'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlRightText = Utils.findRequiredViewAsType(source, R.id.rl_right_text, "field 'rlRightText'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  /**
   * Releases the views so they no longer point into the activity. Calling it a second time throws,
   * because target was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RefundDetailsActivity target = this.target;
    // target doubles as the "still bound" flag, so a repeated unbind fails fast here instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCompleteSolid = null;
    target.viewComplete = null;
    target.tvTime = null;
    target.tvFee = null;
    target.tvRefund = null;
    target.tvTitle = null;
    target.tvCreateDate = null;
    target.tvDateComplete = null;
    target.llCreateDate = null;
    target.llRefund = null;
    target.tvNo = null;
    target.tvTotalFee = null;
    target.tvTxt = null;
    target.tvAgreeDate = null;
    target.llMoney = null;
    target.llFail = null;
    target.recyclerView = null;
    target.dismissRefund = null;
    target.ivBack = null;
    target.llBack = null;
    target.ivExclusive = null;
    target.tvBq = null;
    target.rlBq = null;
    target.tvSave = null;
    target.tvDelete = null;
    target.rlSave = null;
    target.ivCareTip = null;
    target.ivScan = null;
    target.llScan = null;
    target.ivWdYw = null;
    target.tvRight = null;
    target.rlRightText = null;
    target.rlHead = null;
    target.recyclerView2 = null;

    // setOnClickListener(null) removes whatever listener is current, including one the activity
    // set in the failed state. Then the saved views are dropped.
    dismissRefundView.setOnClickListener(null);
    dismissRefundView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
