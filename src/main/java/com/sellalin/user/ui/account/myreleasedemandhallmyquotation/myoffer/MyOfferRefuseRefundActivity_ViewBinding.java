/*
 * Looks up each view the refuse-refund screen uses under a root view, casts it to its field's type
 * and stores it on the activity. Clicks on four of those views are routed back to the activity.
 * Construction does all the binding at once. unbind reverses it by nulling every field and
 * detaching the four listeners, and it may run only once. The four clicked views are also kept in
 * this class's own fields, so unbind can still reach them after the activity's fields are cleared.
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

/**
 * Binds the refuse-refund screen's view fields and click handlers, as its twin
 * MyOfferRefundDetailsActivity_ViewBinding does for the details screen; without it
 * ButterKnife.bind leaves every field null and the screen fails on open.
 */
public class MyOfferRefuseRefundActivity_ViewBinding implements Unbinder {
    /**
     * Set by construction and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private MyOfferRefuseRefundActivity target;
    /**
     * The clicked views are held apart from the activity's fields so unbind can detach their
     * listeners.
     */
    private View viewBack;
    private View viewRelease;
    private View viewAgreeRefund;
    private View viewDismissRefund;

    /**
     * Binds against the window's decor view, so every id is searched for in the whole window.
     */
    @UiThread
    public MyOfferRefuseRefundActivity_ViewBinding(MyOfferRefuseRefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws, naming the field, if its id is missing under source. A layout
     * that lacks any of these views therefore stops binding partway, with only the earlier fields
     * set.
     */
    @UiThread
    public MyOfferRefuseRefundActivity_ViewBinding(final MyOfferRefuseRefundActivity target, View source) {
        this.target = target;
        // The message names both the field and the click method, so a missing view points at both
        // uses.
        View viewDismissRefundView = Utils.findRequiredView(source, R.id.dismiss_refund, "field 'dismissRefund' and method 'onViewClicked'");
        target.dismissRefund = Utils.castView(viewDismissRefundView, R.id.dismiss_refund, "field 'dismissRefund'", TextView.class);
        viewDismissRefund = viewDismissRefundView;
        // The debouncing listener blocks further clicks until the re-enable it posts has run on
        // the main thread, so a fast double tap reaches onViewClicked once.
        viewDismissRefundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on, so onViewClicked can tell the dismiss,
                // agree and release buttons apart by id.
                target.onViewClicked(p0);
            }
        });
        View viewAgreeRefundView = Utils.findRequiredView(source, R.id.agree_refund, "field 'agreeRefund' and method 'onViewClicked'");
        target.agreeRefund = Utils.castView(viewAgreeRefundView, R.id.agree_refund, "field 'agreeRefund'", TextView.class);
        viewAgreeRefund = viewAgreeRefundView;
        viewAgreeRefundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etRefund = Utils.findRequiredViewAsType(source, R.id.et_refund, "field 'etRefund'", EditText.class);
        // This id comes from the picture-selector library's R class, not the app's, so the layout
        // must use that library's recyclerView id.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
        target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        View viewReleaseView = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
        target.tvRelease = Utils.castView(viewReleaseView, R.id.tv_release, "field 'tvRelease'", TextView.class);
        viewRelease = viewReleaseView;
        viewReleaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
        target.tvDd = Utils.findRequiredViewAsType(source, R.id.tv_dd, "field 'tvDd'", TextView.class);
        target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
        target.ivCareTip = Utils.findRequiredViewAsType(source, R.id.iv_care_tip, "field 'ivCareTip'", ImageView.class);
        target.ivExclusive = Utils.findRequiredViewAsType(source, R.id.iv_exclusive, "field 'ivExclusive'", ImageView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        // These two fields are plain View, so they are looked up without a cast.
        target.viewCompleteSolid = Utils.findRequiredView(source, R.id.view_complete_solid, "field 'viewCompleteSolid'");
        target.viewComplete = Utils.findRequiredView(source, R.id.view_complete, "field 'viewComplete'");
        target.tvDateComplete = Utils.findRequiredViewAsType(source, R.id.tv_date_complete, "field 'tvDateComplete'", TextView.class);
        target.tvAgreeDate = Utils.findRequiredViewAsType(source, R.id.tv_agree_date, "field 'tvAgreeDate'", TextView.class);
        target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
        target.llCreateDate = Utils.findRequiredViewAsType(source, R.id.ll_create_date, "field 'llCreateDate'", LinearLayout.class);
        target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
        target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerView_image, "field 'recyclerViewImage'", RecyclerView.class);
        target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.tvBq = Utils.findRequiredViewAsType(source, R.id.tv_bq, "field 'tvBq'", TextView.class);
        target.rlBq = Utils.findRequiredViewAsType(source, R.id.rl_bq, "field 'rlBq'", RelativeLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The back row calls btBack with no argument, unlike the other three clickable views.
        View back = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'btBack'");
        target.llBack = Utils.castView(back, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewBack = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btBack();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        // The field name and its id differ; the lookup goes by the id iv_wd_image.
        target.ivWdYw = Utils.findRequiredViewAsType(source, R.id.iv_wd_image, "field 'ivWdYw'", ImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.rlRightText = Utils.findRequiredViewAsType(source, R.id.rl_right_text, "field 'rlRightText'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    /**
     * A subclass that overrides unbind must call this one. The target is read and cleared first,
     * so a second call finds null and throws instead of touching the fields again.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyOfferRefuseRefundActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.dismissRefund = null;
        target.agreeRefund = null;
        target.etRefund = null;
        target.recyclerView = null;
        target.ivScan = null;
        target.llScan = null;
        target.llRefund = null;
        target.llMoney = null;
        target.tvRelease = null;
        target.llFail = null;
        target.tvDd = null;
        target.tvRefund = null;
        target.tvRefundNumber = null;
        target.ivCareTip = null;
        target.ivExclusive = null;
        target.tvNo = null;
        target.tvFee = null;
        target.viewCompleteSolid = null;
        target.viewComplete = null;
        target.tvDateComplete = null;
        target.tvAgreeDate = null;
        target.tvCreateDate = null;
        target.llCreateDate = null;
        target.tvTxt = null;
        target.recyclerViewImage = null;
        target.tvTotalFee = null;
        target.tvTime = null;
        target.tvDelete = null;
        target.tvBq = null;
        target.rlBq = null;
        target.tvMoney = null;
        target.ivBack = null;
        target.llBack = null;
        target.tvTitle = null;
        target.rlSave = null;
        target.tvSave = null;
        target.ivWdYw = null;
        target.rlHead = null;
        target.rlRightText = null;
        target.tvRight = null;
        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the activity reachable.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRelease.setOnClickListener(null);
        viewRelease = null;
        viewAgreeRefund.setOnClickListener(null);
        viewAgreeRefund = null;
        viewDismissRefund.setOnClickListener(null);
        viewDismissRefund = null;
    }
}
