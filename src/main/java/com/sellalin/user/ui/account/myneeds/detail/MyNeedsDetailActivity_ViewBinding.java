/*
 * Connects the views of MyNeedsDetailActivity's layout to its fields and click handlers, and later
 * undoes that link. A constructor looks up each view by id in the source view and assigns it to
 * the matching activity field. For seven clickable views it also installs a listener that calls an
 * activity method. unbind must come after construction and may run only once. It nulls the
 * activity's fields and removes each listener, using the views this object kept in its own fields.
 */
package com.sellalin.user.ui.account.myneeds.detail;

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

/**
 * Implements Butter Knife's Unbinder so the activity can release its bindings. target stays set
 * from construction until unbind, which uses null to mark that the bindings are gone.
 */
public class MyNeedsDetailActivity_ViewBinding implements Unbinder {
    private MyNeedsDetailActivity target;

    /**
     * Each of these holds a view that got a click listener, kept only so unbind can detach it. The
     * activity's fields cannot serve for this, because two of these views have no activity field.
     */
    private View viewNoData;

    private View viewConfirm;

    private View viewTkSh;

    private View viewTzTime;

    private View viewRefund;

    private View viewXqXq;

    private View viewBack;

    @UiThread
    public MyNeedsDetailActivity_ViewBinding(MyNeedsDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyNeedsDetailActivity_ViewBinding(final MyNeedsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llDetailZk = Utils.findRequiredViewAsType(source, R.id.ll_detail_zk, "field 'llDetailZk'", LinearLayout.class);
        target.ivZk = Utils.findRequiredViewAsType(source, R.id.iv_zk, "field 'ivZk'", ImageView.class);
        target.rcNeedsDetail = Utils.findRequiredViewAsType(source, R.id.rc_needs_detail, "field 'rcNeedsDetail'", RecyclerView.class);
        target.ivDocHead = Utils.findRequiredViewAsType(source, R.id.iv_doc_head, "field 'ivDocHead'", ImageView.class);
        target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
        target.llBqPic = Utils.findRequiredViewAsType(source, R.id.ll_bq_pic, "field 'llBqPic'", LinearLayout.class);
        target.rcBqList = Utils.findRequiredViewAsType(source, R.id.rc_bq_list, "field 'rcBqList'", RecyclerView.class);
        target.llDrugPic = Utils.findRequiredViewAsType(source, R.id.ll_drug_pic, "field 'llDrugPic'", LinearLayout.class);
        target.rcDrugList = Utils.findRequiredViewAsType(source, R.id.rc_drug_list, "field 'rcDrugList'", RecyclerView.class);
        target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", TextView.class);
        target.tvBjRs = Utils.findRequiredViewAsType(source, R.id.tv_bj_rs, "field 'tvBjRs'", TextView.class);
        // When a view is both a field and a click target, it is found once, cast for the activity
        // field, and also kept in this object's field for unbind.
        view = Utils.findRequiredView(source, R.id.ll_no_data, "field 'llNoDate' and method 'btShareNeeds'");
        target.llNoDate = Utils.castView(view, R.id.ll_no_data, "field 'llNoDate'", LinearLayout.class);
        viewNoData = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a burst of taps runs the
        // handler once. The listener captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btShareNeeds();
            }
        });
        target.rcBidderList = Utils.findRequiredViewAsType(source, R.id.rc_bidder_list, "field 'rcBidderList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'btConfirm'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btConfirm();
            }
        });
        target.rlPj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rlPj'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_tk_sh, "field 'tvTkSh' and method 'btTkSh'");
        target.tvTkSh = Utils.castView(view, R.id.tv_tk_sh, "field 'tvTkSh'", TextView.class);
        viewTkSh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btTkSh();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tz_time, "field 'tvTzTime' and method 'btTkTime'");
        target.tvTzTime = Utils.castView(view, R.id.tv_tz_time, "field 'tvTzTime'", TextView.class);
        viewTzTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btTkTime();
            }
        });
        target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'refund'");
        target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        viewRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refund();
            }
        });
        target.tvAppeal = Utils.findRequiredViewAsType(source, R.id.tv_appeal, "field 'tvAppeal'", TextView.class);
        // These last two views only trigger methods and are not assigned to any activity field, so
        // viewXqXq and viewBack are the only references this binding keeps to them.
        view = Utils.findRequiredView(source, R.id.rl_xq_xq, "method 'btXqXq'");
        viewXqXq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btXqXq();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyNeedsDetailActivity target = this.target;
        // A second unbind call finds target null and throws, so each binding must be paired with
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llDetailZk = null;
        target.ivZk = null;
        target.rcNeedsDetail = null;
        target.ivDocHead = null;
        target.tvDocName = null;
        target.llBqPic = null;
        target.rcBqList = null;
        target.llDrugPic = null;
        target.rcDrugList = null;
        target.tvPicName = null;
        target.tvBjRs = null;
        target.llNoDate = null;
        target.rcBidderList = null;
        target.tvConfirm = null;
        target.rlPj = null;
        target.tvTkSh = null;
        target.tvTzTime = null;
        target.rlRefund = null;
        target.tvRefund = null;
        target.tvAppeal = null;

        // Listeners are removed before the view references are dropped, so a click delivered
        // afterwards can no longer reach the released activity.
        viewNoData.setOnClickListener(null);
        viewNoData = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewTkSh.setOnClickListener(null);
        viewTkSh = null;
        viewTzTime.setOnClickListener(null);
        viewTzTime = null;
        viewRefund.setOnClickListener(null);
        viewRefund = null;
        viewXqXq.setOnClickListener(null);
        viewXqXq = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
