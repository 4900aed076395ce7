/*
 * Connects the views of the offer needs detail activity's layout to that activity's fields, routes
 * taps on eleven of them to its handler methods, and undoes both in unbind. Construction looks up
 * every id under one root view and fails at the first one that is missing or of the wrong class,
 * so the layout must contain all of them. The clickable views are also kept in this object's own
 * fields, because unbind still needs them after the activity's fields have been cleared. unbind
 * may run once per instance; a second call throws.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.view.View;
import android.widget.EditText;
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
import com.sellalin.user.view.CircleImageView;

public class MyOfferNeedsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and cleared first thing in unbind, so a null here
   * marks the binding as already released.
   */
  private MyOfferNeedsDetailActivity activity;

  /**
   * This field and the ten like it below hold the views that got click listeners, so unbind can
   * detach those listeners even though it has already nulled the matching activity fields.
   */
  private View llBackView;

  private View rlXqXqView;

  private View tvTkShView;

  private View tvTzTimeView;

  private View tvConfirmView;

  private View tvRefundView;

  private View ivTelView;

  private View ivMessageToWcOrBlView;

  private View llNoDataView;

  private View tvDismissView;

  private View tvAgainView;

  @UiThread
  public MyOfferNeedsDetailActivity_ViewBinding(MyOfferNeedsDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each statement resolves one id under source and writes it straight into the activity's field,
   * so those fields cannot be private to the activity.
   */
  @UiThread
  public MyOfferNeedsDetailActivity_ViewBinding(MyOfferNeedsDetailActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text is only used in the
    // exception message when the id is absent or the view has another class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views are found untyped first so the same reference can be cast for the field,
    // stored for unbind and given a listener; the message names both the field and its handler.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'btBack'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener passes a tap to doClick only when no earlier debounced tap is
    // still waiting for its re-enable step on the main thread, so a quick second tap on this or
    // any other bound button is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes the listener.
        target.btBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivExclusive = Utils.findRequiredViewAsType(source, R.id.iv_exclusive, "field 'ivExclusive'", ImageView.class);
    target.tvBq = Utils.findRequiredViewAsType(source, R.id.tv_bq, "field 'tvBq'", TextView.class);
    target.rlBq = Utils.findRequiredViewAsType(source, R.id.rl_bq, "field 'rlBq'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    target.ivCareTip = Utils.findRequiredViewAsType(source, R.id.iv_care_tip, "field 'ivCareTip'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
    target.ivWdYw = Utils.findRequiredViewAsType(source, R.id.iv_wd_yw, "field 'ivWdYw'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlRightText = Utils.findRequiredViewAsType(source, R.id.rl_right_text, "field 'rlRightText'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivZk = Utils.findRequiredViewAsType(source, R.id.iv_zk, "field 'ivZk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xq_xq, "field 'rlXqXq' and method 'btXqXq'");
    target.rlXqXq = Utils.castView(view, R.id.rl_xq_xq, "field 'rlXqXq'", RelativeLayout.class);
    rlXqXqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btXqXq();
      }
    });
    target.rcNeedsDetail = Utils.findRequiredViewAsType(source, R.id.rc_needs_detail, "field 'rcNeedsDetail'", RecyclerView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", TextView.class);
    target.rcDrugList = Utils.findRequiredViewAsType(source, R.id.rc_drug_list, "field 'rcDrugList'", RecyclerView.class);
    target.llDrugPic = Utils.findRequiredViewAsType(source, R.id.ll_drug_pic, "field 'llDrugPic'", LinearLayout.class);
    target.rcBqList = Utils.findRequiredViewAsType(source, R.id.rc_bq_list, "field 'rcBqList'", RecyclerView.class);
    target.llBqPic = Utils.findRequiredViewAsType(source, R.id.ll_bq_pic, "field 'llBqPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tk_sh, "field 'tvTkSh' and method 'btTkSh'");
    target.tvTkSh = Utils.castView(view, R.id.tv_tk_sh, "field 'tvTkSh'", TextView.class);
    tvTkShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btTkSh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tz_time, "field 'tvTzTime' and method 'btTkTime'");
    target.tvTzTime = Utils.castView(view, R.id.tv_tz_time, "field 'tvTzTime'", TextView.class);
    tvTzTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btTkTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'btConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btConfirm();
      }
    });
    target.rlPj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rlPj'", RelativeLayout.class);
    target.tvAppeal = Utils.findRequiredViewAsType(source, R.id.tv_appeal, "field 'tvAppeal'", TextView.class);
    // The link from view to handler exists only in these listener bodies, so renaming a handler
    // such as refund in the activity needs the same change here.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'refund'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refund();
      }
    });
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    target.llDetailZk = Utils.findRequiredViewAsType(source, R.id.ll_detail_zk, "field 'llDetailZk'", LinearLayout.class);
    // CircleImageView must be the view's actual class in the layout, or castView throws instead of
    // assigning.
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    // ivTel, ivMessageToWcOrBl, tvDismiss and tvAgain all call the same onViewClicked and pass the
    // tapped view, so that handler has to branch on the view it receives to act differently per
    // button.
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onViewClicked'");
    target.ivTel = Utils.castView(view, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    ivTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_to_wc_or_bl, "field 'ivMessageToWcOrBl' and method 'onViewClicked'");
    target.ivMessageToWcOrBl = Utils.castView(view, R.id.iv_message_to_wc_or_bl, "field 'ivMessageToWcOrBl'", ImageView.class);
    ivMessageToWcOrBlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vBjRs is typed as a plain View, so no cast is made and a view of any class with this id is
    // accepted.
    target.vBjRs = Utils.findRequiredView(source, R.id.v_bj_rs, "field 'vBjRs'");
    target.tvBjRs = Utils.findRequiredViewAsType(source, R.id.tv_bj_rs, "field 'tvBjRs'", TextView.class);
    // llNoData is a container, so taps anywhere inside it that no child consumes reach
    // btShareNeeds.
    view = Utils.findRequiredView(source, R.id.ll_no_data, "field 'llNoData' and method 'btShareNeeds'");
    target.llNoData = Utils.castView(view, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    llNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btShareNeeds();
      }
    });
    target.rcBidderList = Utils.findRequiredViewAsType(source, R.id.rc_bidder_list, "field 'rcBidderList'", RecyclerView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.llNoBj = Utils.findRequiredViewAsType(source, R.id.ll_no_bj, "field 'llNoBj'", LinearLayout.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivBjHead = Utils.findRequiredViewAsType(source, R.id.iv_bj_head, "field 'ivBjHead'", CircleImageView.class);
    target.tvOfferName = Utils.findRequiredViewAsType(source, R.id.tv_offer_name, "field 'tvOfferName'", TextView.class);
    target.llBj = Utils.findRequiredViewAsType(source, R.id.ll_bj, "field 'llBj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'tvDismiss' and method 'onViewClicked'");
    target.tvDismiss = Utils.castView(view, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    tvDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBjr = Utils.findRequiredViewAsType(source, R.id.ll_bjr, "field 'llBjr'", LinearLayout.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOfferNeedsDetailActivity target = this.activity;
    // Reached on a repeated call, because the first call nulls activity on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // After this block the activity's view fields are null, so any of its code that touches them
    // after unbind throws NullPointerException.
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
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
    target.ivZk = null;
    target.rlXqXq = null;
    target.rcNeedsDetail = null;
    target.tvPicName = null;
    target.rcDrugList = null;
    target.llDrugPic = null;
    target.rcBqList = null;
    target.llBqPic = null;
    target.tvTkSh = null;
    target.tvTzTime = null;
    target.tvConfirm = null;
    target.rlPj = null;
    target.tvAppeal = null;
    target.tvRefund = null;
    target.rlRefund = null;
    target.llDetailZk = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.ivTel = null;
    target.ivMessageToWcOrBl = null;
    target.vBjRs = null;
    target.tvBjRs = null;
    target.llNoData = null;
    target.rcBidderList = null;
    target.etMoney = null;
    target.tvSelectTime = null;
    target.llTime = null;
    target.etRemarks = null;
    target.llNoBj = null;
    target.tvFee = null;
    target.tvClassName = null;
    target.tvCreateDate = null;
    target.tvRemark = null;
    target.ivBjHead = null;
    target.tvOfferName = null;
    target.llBj = null;
    target.tvDismiss = null;
    target.tvAgain = null;
    target.llBjr = null;
    target.tvRelease = null;
    target.llBottom = null;

    // Listeners are removed through the stored views, not the activity fields nulled above;
    // detaching each one drops the anonymous listener and with it the view's reference to the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlXqXqView.setOnClickListener(null);
    rlXqXqView = null;
    tvTkShView.setOnClickListener(null);
    tvTkShView = null;
    tvTzTimeView.setOnClickListener(null);
    tvTzTimeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    ivTelView.setOnClickListener(null);
    ivTelView = null;
    ivMessageToWcOrBlView.setOnClickListener(null);
    ivMessageToWcOrBlView = null;
    llNoDataView.setOnClickListener(null);
    llNoDataView = null;
    tvDismissView.setOnClickListener(null);
    tvDismissView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}
