/*
 * Binds the refund-details activity's views into its fields by resource id, and wires four
 * debounced click handlers: ll_back goes to btBack, and agree_refund, dismiss_refund and
 * tv_release go to the shared onViewClicked. The constructor does every lookup at once, so each
 * listed id must exist under the given root or construction fails. The four clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. unbind must run
 * once per binding: it nulls the activity's fields, removes the listeners and clears target, and a
 * second call throws.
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

public class MyOfferRefundDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null here as its already-cleared
     * marker.
     */
    private MyOfferRefundDetailsActivity target;
    /**
     * Each of these four holds a view that was given a click listener. They are kept only so
     * unbind can call setOnClickListener(null) on each one.
     */
    private View viewBack;
    private View viewRelease;
    private View viewAgreeRefund;
    private View viewDismissRefund;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * window. The activity must already have set its content view, or the required lookups below
     * find nothing and throw.
     */
    @UiThread
    public MyOfferRefundDetailsActivity_ViewBinding(MyOfferRefundDetailsActivity myOfferRefundDetailsActivity) {
        this(myOfferRefundDetailsActivity, myOfferRefundDetailsActivity.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws IllegalStateException with the quoted description when the id
     * is absent. The AsType and castView forms also throw when the view is not of the requested
     * class. A layout change that drops or retypes one of these views therefore fails here, not
     * later with a null field.
     */
    @UiThread
    public MyOfferRefundDetailsActivity_ViewBinding(final MyOfferRefundDetailsActivity myOfferRefundDetailsActivity, View view) {
        this.target = myOfferRefundDetailsActivity;
        myOfferRefundDetailsActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Looked up once and used three ways: cast into llBack, remembered in viewBack for unbind,
        // and given the back-click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_back, "field 'llBack' and method 'btBack'");
        myOfferRefundDetailsActivity.llBack = Utils.castView(findRequiredView, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        this.viewBack = findRequiredView;
        // The debouncing listener ignores further clicks until the current one has been posted
        // back through the main thread, so a quick double tap calls btBack only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                myOfferRefundDetailsActivity.btBack();
            }
        });
        myOfferRefundDetailsActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        myOfferRefundDetailsActivity.ivExclusive = Utils.findRequiredViewAsType(view, R.id.iv_exclusive, "field 'ivExclusive'", ImageView.class);
        myOfferRefundDetailsActivity.tvBq = Utils.findRequiredViewAsType(view, R.id.tv_bq, "field 'tvBq'", TextView.class);
        myOfferRefundDetailsActivity.rlBq = Utils.findRequiredViewAsType(view, R.id.rl_bq, "field 'rlBq'", RelativeLayout.class);
        myOfferRefundDetailsActivity.tvSave = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        myOfferRefundDetailsActivity.tvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        myOfferRefundDetailsActivity.rlSave = Utils.findRequiredViewAsType(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
        myOfferRefundDetailsActivity.ivCareTip = Utils.findRequiredViewAsType(view, R.id.iv_care_tip, "field 'ivCareTip'", ImageView.class);
        myOfferRefundDetailsActivity.ivScan = Utils.findRequiredViewAsType(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        myOfferRefundDetailsActivity.llScan = Utils.findRequiredViewAsType(view, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
        myOfferRefundDetailsActivity.ivWdYw = Utils.findRequiredViewAsType(view, R.id.iv_wd_yw, "field 'ivWdYw'", ImageView.class);
        myOfferRefundDetailsActivity.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        myOfferRefundDetailsActivity.rlRightText = Utils.findRequiredViewAsType(view, R.id.rl_rightText, "field 'rlRightText'", RelativeLayout.class);
        myOfferRefundDetailsActivity.rlHead = Utils.findRequiredViewAsType(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        myOfferRefundDetailsActivity.tvRefund = Utils.findRequiredViewAsType(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        // These two are bound as plain View with no cast, so any view type at these ids is
        // accepted.
        myOfferRefundDetailsActivity.viewComplete = Utils.findRequiredView(view, R.id.view_complete, "field 'viewComplete'");
        myOfferRefundDetailsActivity.viewCompleteSolid = Utils.findRequiredView(view, R.id.view_complete_solid, "field 'viewCompleteSolid'");
        myOfferRefundDetailsActivity.tvCreateDate = Utils.findRequiredViewAsType(view, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
        myOfferRefundDetailsActivity.tvAgreeDate = Utils.findRequiredViewAsType(view, R.id.tv_agree_date, "field 'tvAgreeDate'", TextView.class);
        myOfferRefundDetailsActivity.tvDateComplete = Utils.findRequiredViewAsType(view, R.id.tv_date_complete, "field 'tvDateComplete'", TextView.class);
        myOfferRefundDetailsActivity.llRefund = Utils.findRequiredViewAsType(view, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
        myOfferRefundDetailsActivity.tvTxt = Utils.findRequiredViewAsType(view, R.id.tv_txt, "field 'tvTxt'", TextView.class);
        myOfferRefundDetailsActivity.tvFee = Utils.findRequiredViewAsType(view, R.id.tv_fee, "field 'tvFee'", TextView.class);
        myOfferRefundDetailsActivity.llMoney = Utils.findRequiredViewAsType(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        myOfferRefundDetailsActivity.llFail = Utils.findRequiredViewAsType(view, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
        myOfferRefundDetailsActivity.llCreateDate = Utils.findRequiredViewAsType(view, R.id.ll_create_date, "field 'llCreateDate'", LinearLayout.class);
        myOfferRefundDetailsActivity.tvNo = Utils.findRequiredViewAsType(view, R.id.tv_no, "field 'tvNo'", TextView.class);
        myOfferRefundDetailsActivity.recyclerViewImage = Utils.findRequiredViewAsType(view, R.id.recyclerView_image, "field 'recyclerViewImage'", RecyclerView.class);
        myOfferRefundDetailsActivity.tvTotalFee = Utils.findRequiredViewAsType(view, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
        myOfferRefundDetailsActivity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        // agree_refund, dismiss_refund and tv_release all call the same onViewClicked and pass the
        // clicked view, so the activity has to tell them apart by the view's id.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.agree_refund, "field 'agreeRefund' and method 'onViewClicked'");
        myOfferRefundDetailsActivity.agreeRefund = Utils.castView(findRequiredView2, R.id.agree_refund, "field 'agreeRefund'", TextView.class);
        this.viewAgreeRefund = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                myOfferRefundDetailsActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.dismiss_refund, "field 'dismissRefund' and method 'onViewClicked'");
        myOfferRefundDetailsActivity.dismissRefund = Utils.castView(findRequiredView3, R.id.dismiss_refund, "field 'dismissRefund'", TextView.class);
        this.viewDismissRefund = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                myOfferRefundDetailsActivity.onViewClicked(view2);
            }
        });
        myOfferRefundDetailsActivity.tvRefundNumber = Utils.findRequiredViewAsType(view, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
        myOfferRefundDetailsActivity.etRefund = Utils.findRequiredViewAsType(view, R.id.et_refund, "field 'etRefund'", EditText.class);
        // This id comes from com.luck.picture.lib.R rather than the app's own R, so the layout
        // must contain a view that carries that library id.
        myOfferRefundDetailsActivity.recyclerView = Utils.findRequiredViewAsType(view, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
        myOfferRefundDetailsActivity.tvRelease = Utils.castView(findRequiredView4, R.id.tv_release, "field 'tvRelease'", TextView.class);
        this.viewRelease = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                myOfferRefundDetailsActivity.onViewClicked(view2);
            }
        });
    }

    /**
     * Clearing target first means a second call reaches the throw below. Nulling every activity
     * field drops the activity's references to its views. Clearing the four listeners drops the
     * views' references back to the activity, which each anonymous listener captures.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyOfferRefundDetailsActivity myOfferRefundDetailsActivity = this.target;
        if (myOfferRefundDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myOfferRefundDetailsActivity.ivBack = null;
        myOfferRefundDetailsActivity.llBack = null;
        myOfferRefundDetailsActivity.tvTitle = null;
        myOfferRefundDetailsActivity.ivExclusive = null;
        myOfferRefundDetailsActivity.tvBq = null;
        myOfferRefundDetailsActivity.rlBq = null;
        myOfferRefundDetailsActivity.tvSave = null;
        myOfferRefundDetailsActivity.tvDelete = null;
        myOfferRefundDetailsActivity.rlSave = null;
        myOfferRefundDetailsActivity.ivCareTip = null;
        myOfferRefundDetailsActivity.ivScan = null;
        myOfferRefundDetailsActivity.llScan = null;
        myOfferRefundDetailsActivity.ivWdYw = null;
        myOfferRefundDetailsActivity.tvRight = null;
        myOfferRefundDetailsActivity.rlRightText = null;
        myOfferRefundDetailsActivity.rlHead = null;
        myOfferRefundDetailsActivity.tvRefund = null;
        myOfferRefundDetailsActivity.viewComplete = null;
        myOfferRefundDetailsActivity.viewCompleteSolid = null;
        myOfferRefundDetailsActivity.tvCreateDate = null;
        myOfferRefundDetailsActivity.tvAgreeDate = null;
        myOfferRefundDetailsActivity.tvDateComplete = null;
        myOfferRefundDetailsActivity.llRefund = null;
        myOfferRefundDetailsActivity.tvTxt = null;
        myOfferRefundDetailsActivity.tvFee = null;
        myOfferRefundDetailsActivity.llMoney = null;
        myOfferRefundDetailsActivity.llFail = null;
        myOfferRefundDetailsActivity.llCreateDate = null;
        myOfferRefundDetailsActivity.tvNo = null;
        myOfferRefundDetailsActivity.recyclerViewImage = null;
        myOfferRefundDetailsActivity.tvTotalFee = null;
        myOfferRefundDetailsActivity.tvTime = null;
        myOfferRefundDetailsActivity.agreeRefund = null;
        myOfferRefundDetailsActivity.dismissRefund = null;
        myOfferRefundDetailsActivity.tvRefundNumber = null;
        myOfferRefundDetailsActivity.etRefund = null;
        myOfferRefundDetailsActivity.recyclerView = null;
        myOfferRefundDetailsActivity.tvRelease = null;
        // These four fields are set before the constructor returns, and target is non-null at this
        // point, so they can be used without a null check.
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewAgreeRefund.setOnClickListener(null);
        this.viewAgreeRefund = null;
        this.viewDismissRefund.setOnClickListener(null);
        this.viewDismissRefund = null;
        this.viewRelease.setOnClickListener(null);
        this.viewRelease = null;
    }
}
