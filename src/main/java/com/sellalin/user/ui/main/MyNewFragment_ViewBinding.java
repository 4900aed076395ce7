/*
 * Connects a MyNewFragment to the views of its layout and later disconnects it. The constructor
 * looks up each view by resource id under source, checks its type and stores it in a fragment
 * field. For clickable views it also installs a debouncing click listener that calls a fragment
 * method, and keeps the view in a private field here. unbind reverses all of this: it clears the
 * fragment's view fields, removes every listener it installed and marks the binding as spent. Each
 * instance is meant to be built once, after the layout exists, and unbound once when its views are
 * no longer used; a second unbind throws.
 */
package com.sellalin.user.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

/**
 * Holds the bound fragment plus one View reference for each click binding. The target field
 * doubles as the flag that tells unbind whether the binding is still live.
 */
public class MyNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads a null here as proof that it already
   * ran.
   */
  private MyNewFragment target;

  /**
   * The view fields below are read only by unbind, to detach listeners. Adding a clickable view
   * means adding a field here, a lookup and listener in the constructor, and a matching clear in
   * unbind.
   */
  private View viewIvHead;

  private View viewRlPushSt;

  private View viewIvCode;

  private View viewIvPerson;

  private View viewLlEdit;

  private View viewRlJtCy;

  private View viewRlMyBl;

  private View viewLlInquirySetting;

  private View viewRlGyDd;

  private View viewRlWaitPay;

  private View viewTvDaiFh;

  private View viewTvDaiSh;

  private View viewTvComplete;

  private View viewRlQb;

  private View viewRlHavePublish;

  private View viewRlHaveBj;

  private View viewRlHaveBl;

  private View viewRlHaveComplete;

  private View viewRlOffer;

  private View viewRlHandleIng;

  private View viewRlOfferCompleted;

  private View viewRlOfferRefund;

  private View viewRlCoupon;

  private View viewRlAddressManage;

  private View viewRlTxFwb;

  private View viewRlINeedOffer;

  private View viewRlSuggestion;

  private View viewRlTelPhone;

  private View viewRlSetting;

  private View viewRlMessage;

  private View viewRlMyAppointment;

  private View viewRlHzZl;

  private View viewRlPocketRed;

  /**
   * Must run on the main thread, since it reads the view tree and sets listeners. source must be a
   * root holding every id below. A missing id or wrong view class throws IllegalStateException at
   * that lookup, and fields and listeners assigned before it stay in place.
   */
  @UiThread
  public MyNewFragment_ViewBinding(final MyNewFragment target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view, between the plain lookup, the cast, saving the
    // reference and attaching the listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; the quoted description goes
    // into the exception message if either fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Clickable views are first fetched as plain View, so the same reference can be cast for the
    // fragment field and also receive the listener. The description names both the field and the
    // handler, so an error message identifies both.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'btBasic'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // Kept only so unbind can remove this listener later.
    viewIvHead = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
    // itself on the main thread, so a fast double tap reaches btBasic once. The anonymous class
    // captures the target parameter and holds the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btBasic();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_new_message, "field 'llMessage'", LinearLayout.class);
    // pb is typed as ContentLoadingProgressBar, so the layout element with this id must be that
    // class or a subclass.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ContentLoadingProgressBar.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCoupon'", TextView.class);
    target.tvYbfNum = Utils.findRequiredViewAsType(source, R.id.tv_yfb_num, "field 'tvYbfNum'", TextView.class);
    target.tvYbjNum = Utils.findRequiredViewAsType(source, R.id.tv_ybj_num, "field 'tvYbjNum'", TextView.class);
    target.tvBlzNum = Utils.findRequiredViewAsType(source, R.id.tv_blz_num, "field 'tvBlzNum'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.rlReplace = Utils.findRequiredViewAsType(source, R.id.rl_replace, "field 'rlReplace'", RelativeLayout.class);
    // Tapping rl_push_st calls btPushSt with no arguments, so the handler cannot see which view
    // was tapped.
    view = Utils.findRequiredView(source, R.id.rl_push_st, "field 'rlPushSt' and method 'btPushSt'");
    target.rlPushSt = Utils.castView(view, R.id.rl_push_st, "field 'rlPushSt'", RelativeLayout.class);
    viewRlPushSt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btPushSt();
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    // iv_code is cast to LinearLayout, not ImageView; the layout element must be a LinearLayout or
    // subclass or castView throws. Together with iv_person below, two separate views both lead to
    // btPerson.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'btPerson'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", LinearLayout.class);
    viewIvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btPerson();
      }
    });
    // Second entry point to btPerson. Each view gets its own listener instance, and both call the
    // same method.
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'ivPerson' and method 'btPerson'");
    target.ivPerson = Utils.castView(view, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    viewIvPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btPerson();
      }
    });
    // ll_edit shares btBasic with iv_head, so edits to btBasic affect taps on both views.
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'btBasic'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    viewLlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btBasic();
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // rl_jt_cy and rl_my_bl are cast to LinearLayout. Changing either layout element to another
    // container class would make binding fail here.
    view = Utils.findRequiredView(source, R.id.rl_jt_cy, "field 'rlJtCy' and method 'btJtCy'");
    target.rlJtCy = Utils.castView(view, R.id.rl_jt_cy, "field 'rlJtCy'", LinearLayout.class);
    viewRlJtCy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btJtCy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_bl, "field 'rlMyBl' and method 'btBl'");
    target.rlMyBl = Utils.castView(view, R.id.rl_my_bl, "field 'rlMyBl'", LinearLayout.class);
    viewRlMyBl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btBl();
      }
    });
    // ll_inquiry_setting routes to btInquiry; like most rows it passes no view to the handler.
    view = Utils.findRequiredView(source, R.id.ll_inquiry_setting, "field 'llInquirySetting' and method 'btInquiry'");
    target.llInquirySetting = Utils.castView(view, R.id.ll_inquiry_setting, "field 'llInquirySetting'", LinearLayout.class);
    viewLlInquirySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btInquiry();
      }
    });
    target.rlHeadName = Utils.findRequiredViewAsType(source, R.id.rl_head_name, "field 'rlHeadName'", RelativeLayout.class);
    // rl_gy_dd and rl_wait_pay each have their own handler, btGy and btWaitPay.
    view = Utils.findRequiredView(source, R.id.rl_gy_dd, "field 'rlGyDd' and method 'btGy'");
    target.rlGyDd = Utils.castView(view, R.id.rl_gy_dd, "field 'rlGyDd'", RelativeLayout.class);
    viewRlGyDd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btGy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_pay, "field 'rlWaitPay' and method 'btWaitPay'");
    target.rlWaitPay = Utils.castView(view, R.id.rl_wait_pay, "field 'rlWaitPay'", RelativeLayout.class);
    viewRlWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btWaitPay();
      }
    });
    // tv_dai_fh, tv_dai_sh and tv_complete are bound as RelativeLayout despite their prefix, so
    // the layout must use RelativeLayout or a subclass for each.
    view = Utils.findRequiredView(source, R.id.tv_dai_fh, "field 'tvDaiFh' and method 'btDaiFh'");
    target.tvDaiFh = Utils.castView(view, R.id.tv_dai_fh, "field 'tvDaiFh'", RelativeLayout.class);
    viewTvDaiFh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btDaiFh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dai_sh, "field 'tvDaiSh' and method 'btDaiSh'");
    target.tvDaiSh = Utils.castView(view, R.id.tv_dai_sh, "field 'tvDaiSh'", RelativeLayout.class);
    viewTvDaiSh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btDaiSh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'btComplete'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", RelativeLayout.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btComplete();
      }
    });
    // rl_qb calls btAll, separate from the three status rows above, which each have their own
    // method.
    view = Utils.findRequiredView(source, R.id.rl_qb, "field 'rlQb' and method 'btAll'");
    target.rlQb = Utils.castView(view, R.id.rl_qb, "field 'rlQb'", RelativeLayout.class);
    viewRlQb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btAll();
      }
    });
    // The four rl_have_* rows each map to their own no-argument handler, so their order of binding
    // has no effect on behavior.
    view = Utils.findRequiredView(source, R.id.rl_have_publish, "field 'rlHavePublish' and method 'btHavePublish'");
    target.rlHavePublish = Utils.castView(view, R.id.rl_have_publish, "field 'rlHavePublish'", RelativeLayout.class);
    viewRlHavePublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btHavePublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_have_bj, "field 'rlHaveBj' and method 'btHaveBj'");
    target.rlHaveBj = Utils.castView(view, R.id.rl_have_bj, "field 'rlHaveBj'", RelativeLayout.class);
    viewRlHaveBj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btHaveBj();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_have_bl, "field 'rlHaveBl' and method 'btHaveBl'");
    target.rlHaveBl = Utils.castView(view, R.id.rl_have_bl, "field 'rlHaveBl'", RelativeLayout.class);
    viewRlHaveBl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btHaveBl();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_have_complete, "field 'rlHaveComplete' and method 'btHaveComplete'");
    target.rlHaveComplete = Utils.castView(view, R.id.rl_have_complete, "field 'rlHaveComplete'", RelativeLayout.class);
    viewRlHaveComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btHaveComplete();
      }
    });
    // tvOffer is display-only; the row rl_offer wraps it and takes the clicks.
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
    // rl_offer, rl_handle_ing, rl_offer_completed and rl_offer_refund all call onViewClicked and
    // pass the tapped view. That view is the only thing that tells the four rows apart inside the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.rl_offer, "field 'rlOffer' and method 'onViewClicked'");
    target.rlOffer = Utils.castView(view, R.id.rl_offer, "field 'rlOffer'", RelativeLayout.class);
    viewRlOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHandleIng = Utils.findRequiredViewAsType(source, R.id.tv_handle_ing, "field 'tvHandleIng'", TextView.class);
    // Same shared handler as rl_offer; v here is the rl_handle_ing view, not the tvHandleIng text
    // bound just above.
    view = Utils.findRequiredView(source, R.id.rl_handle_ing, "field 'rlHandleIng' and method 'onViewClicked'");
    target.rlHandleIng = Utils.castView(view, R.id.rl_handle_ing, "field 'rlHandleIng'", RelativeLayout.class);
    viewRlHandleIng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Third row on onViewClicked; it has no separate text field bound here.
    view = Utils.findRequiredView(source, R.id.rl_offer_completed, "field 'rlOfferCompleted' and method 'onViewClicked'");
    target.rlOfferCompleted = Utils.castView(view, R.id.rl_offer_completed, "field 'rlOfferCompleted'", RelativeLayout.class);
    viewRlOfferCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOfferRefund = Utils.findRequiredViewAsType(source, R.id.tv_offer_refund, "field 'tvOfferRefund'", TextView.class);
    // Fourth row on onViewClicked. A new row added to this group needs a binding here and handling
    // for its view in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_offer_refund, "field 'rlOfferRefund' and method 'onViewClicked'");
    target.rlOfferRefund = Utils.castView(view, R.id.rl_offer_refund, "field 'rlOfferRefund'", RelativeLayout.class);
    viewRlOfferRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_coupon opens through btCoupon, while tvCoupon, bound earlier, only shows a value.
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'btCoupon'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    viewRlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btCoupon();
      }
    });
    // rl_address_manage and rl_tx_fwb map one-to-one to btAddress and btTxFwb.
    view = Utils.findRequiredView(source, R.id.rl_address_manage, "field 'rlAddressManage' and method 'btAddress'");
    target.rlAddressManage = Utils.castView(view, R.id.rl_address_manage, "field 'rlAddressManage'", RelativeLayout.class);
    viewRlAddressManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tx_fwb, "field 'rlTxFwb' and method 'btTxFwb'");
    target.rlTxFwb = Utils.castView(view, R.id.rl_tx_fwb, "field 'rlTxFwb'", RelativeLayout.class);
    viewRlTxFwb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btTxFwb();
      }
    });
    // rl_i_need_offer is wired to btBj, not to a method named after the row.
    view = Utils.findRequiredView(source, R.id.rl_i_need_offer, "field 'rlINeedOffer' and method 'btBj'");
    target.rlINeedOffer = Utils.castView(view, R.id.rl_i_need_offer, "field 'rlINeedOffer'", RelativeLayout.class);
    viewRlINeedOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btBj();
      }
    });
    // rl_suggestion calls btnSuggestion; the handler's prefix differs from the others, so the name
    // must match the fragment method exactly for this to compile.
    view = Utils.findRequiredView(source, R.id.rl_suggestion, "field 'rlSuggestion' and method 'btnSuggestion'");
    target.rlSuggestion = Utils.castView(view, R.id.rl_suggestion, "field 'rlSuggestion'", RelativeLayout.class);
    viewRlSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSuggestion();
      }
    });
    // rl_tel_phone and rl_setting each call their own handler.
    view = Utils.findRequiredView(source, R.id.rl_tel_phone, "field 'rlTelPhone' and method 'btTelPhone'");
    target.rlTelPhone = Utils.castView(view, R.id.rl_tel_phone, "field 'rlTelPhone'", RelativeLayout.class);
    viewRlTelPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btTelPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'btSetting'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    viewRlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSetting();
      }
    });
    // tvNotification uses findRequiredView with no cast, so it receives a plain View and its
    // concrete class is never checked. The fragment field must be declared as View for this
    // assignment to compile.
    target.tvNotification = Utils.findRequiredView(source, R.id.tv_notification, "field 'tvNotification'");
    // tvRight is required to be an ImageView despite its prefix.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageView.class);
    // rl_message is clickable; llMessage and tvNotification bound earlier are only read or updated
    // by the fragment.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'btMessage'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    viewRlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btMessage();
      }
    });
    // rl_my_appointment and rl_hz_zl each call a dedicated handler.
    view = Utils.findRequiredView(source, R.id.rl_my_appointment, "field 'rlMyAppointment' and method 'btMyAppointment'");
    target.rlMyAppointment = Utils.castView(view, R.id.rl_my_appointment, "field 'rlMyAppointment'", RelativeLayout.class);
    viewRlMyAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btMyAppointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hz_zl, "field 'rlHzZl' and method 'btHz'");
    target.rlHzZl = Utils.castView(view, R.id.rl_hz_zl, "field 'rlHzZl'", RelativeLayout.class);
    viewRlHzZl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btHz();
      }
    });
    // llMyBj is bound for display only and gets no listener.
    target.llMyBj = Utils.findRequiredViewAsType(source, R.id.ll_my_bj, "field 'llMyBj'", LinearLayout.class);
    // rl_pocket_red is bound for its click only. The fragment has no field for it, so the
    // description names just the method, and viewRlPocketRed is the only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_pocket_red, "method 'btPocketRed'");
    viewRlPocketRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btPocketRed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for the clearing below after the field is nulled.
    MyNewFragment target = this.target;
    // The check runs before anything is cleared, so a repeated call throws without changing any
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as spent before the clearing, so any later unbind call fails at the check
    // above.
    this.target = null;

    // Clearing the fragment's fields drops its references to the views. Fragment code that reads
    // any of these fields after unbind gets null.
    target.tvName = null;
    target.tvPhone = null;
    target.ivHead = null;
    target.swipeRefreshLayout = null;
    target.llMessage = null;
    target.pb = null;
    target.ivSex = null;
    target.tvOrderNum = null;
    target.tvCoupon = null;
    target.tvYbfNum = null;
    target.tvYbjNum = null;
    target.tvBlzNum = null;
    target.tvRefund = null;
    target.rlReplace = null;
    target.rlPushSt = null;
    target.llHead = null;
    target.ivCode = null;
    target.ivPerson = null;
    target.llEdit = null;
    target.rlHead = null;
    target.rlJtCy = null;
    target.rlMyBl = null;
    target.llInquirySetting = null;
    target.rlHeadName = null;
    target.rlGyDd = null;
    target.rlWaitPay = null;
    target.tvDaiFh = null;
    target.tvDaiSh = null;
    target.tvComplete = null;
    target.rlQb = null;
    target.rlHavePublish = null;
    target.rlHaveBj = null;
    target.rlHaveBl = null;
    target.rlHaveComplete = null;
    target.tvOffer = null;
    target.rlOffer = null;
    target.tvHandleIng = null;
    target.rlHandleIng = null;
    target.rlOfferCompleted = null;
    target.tvOfferRefund = null;
    target.rlOfferRefund = null;
    target.rlCoupon = null;
    target.rlAddressManage = null;
    target.rlTxFwb = null;
    target.rlINeedOffer = null;
    target.rlSuggestion = null;
    target.rlTelPhone = null;
    target.rlSetting = null;
    target.tvNotification = null;
    target.tvRight = null;
    target.rlMessage = null;
    target.rlMyAppointment = null;
    target.rlHzZl = null;
    target.llMyBj = null;

    // Each listener holds the fragment through its captured target. Removing it stops taps on
    // views that are still alive from reaching the fragment, and nulling the field leaves this
    // binding holding no views.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewRlPushSt.setOnClickListener(null);
    viewRlPushSt = null;
    viewIvCode.setOnClickListener(null);
    viewIvCode = null;
    viewIvPerson.setOnClickListener(null);
    viewIvPerson = null;
    viewLlEdit.setOnClickListener(null);
    viewLlEdit = null;
    viewRlJtCy.setOnClickListener(null);
    viewRlJtCy = null;
    viewRlMyBl.setOnClickListener(null);
    viewRlMyBl = null;
    viewLlInquirySetting.setOnClickListener(null);
    viewLlInquirySetting = null;
    viewRlGyDd.setOnClickListener(null);
    viewRlGyDd = null;
    viewRlWaitPay.setOnClickListener(null);
    viewRlWaitPay = null;
    // The three status rows bound as RelativeLayout are detached the same way as the rest; the
    // cast type plays no part here.
    viewTvDaiFh.setOnClickListener(null);
    viewTvDaiFh = null;
    viewTvDaiSh.setOnClickListener(null);
    viewTvDaiSh = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewRlQb.setOnClickListener(null);
    viewRlQb = null;
    viewRlHavePublish.setOnClickListener(null);
    viewRlHavePublish = null;
    viewRlHaveBj.setOnClickListener(null);
    viewRlHaveBj = null;
    viewRlHaveBl.setOnClickListener(null);
    viewRlHaveBl = null;
    viewRlHaveComplete.setOnClickListener(null);
    viewRlHaveComplete = null;
    // The four rows sharing onViewClicked each had their own listener instance, so each is removed
    // separately.
    viewRlOffer.setOnClickListener(null);
    viewRlOffer = null;
    viewRlHandleIng.setOnClickListener(null);
    viewRlHandleIng = null;
    viewRlOfferCompleted.setOnClickListener(null);
    viewRlOfferCompleted = null;
    viewRlOfferRefund.setOnClickListener(null);
    viewRlOfferRefund = null;
    viewRlCoupon.setOnClickListener(null);
    viewRlCoupon = null;
    viewRlAddressManage.setOnClickListener(null);
    viewRlAddressManage = null;
    viewRlTxFwb.setOnClickListener(null);
    viewRlTxFwb = null;
    viewRlINeedOffer.setOnClickListener(null);
    viewRlINeedOffer = null;
    viewRlSuggestion.setOnClickListener(null);
    viewRlSuggestion = null;
    viewRlTelPhone.setOnClickListener(null);
    viewRlTelPhone = null;
    viewRlSetting.setOnClickListener(null);
    viewRlSetting = null;
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewRlMyAppointment.setOnClickListener(null);
    viewRlMyAppointment = null;
    viewRlHzZl.setOnClickListener(null);
    viewRlHzZl = null;
    // rl_pocket_red has no fragment field to clear, so this is the only step that releases it.
    viewRlPocketRed.setOnClickListener(null);
    viewRlPocketRed = null;
  }
}
