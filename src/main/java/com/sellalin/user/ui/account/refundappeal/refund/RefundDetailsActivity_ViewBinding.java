/*
 * Connects RefundDetailsActivity's annotated fields and click methods to the views of its inflated
 * layout. The constructor looks up each view by id, stores it on the activity, and attaches
 * debounced click listeners that call onViewClicked and btBack. unbind reverses this by nulling
 * the activity's view fields and removing both listeners, and it may be called only once per
 * binding.
 */
package com.sellalin.user.ui.account.refundappeal.refund;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
    private RefundDetailsActivity target;

    private View viewDismissRefund;
    private View viewBtBack;

    @UiThread
    public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole activity layout
        // and must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout, and the message names the
        // field it was meant to fill.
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
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The description names both the field and the handler method because this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.dismiss_refund, "field 'dismissRefund' and method 'onViewClicked'");
        target.dismissRefund = Utils.castView(view, R.id.dismiss_refund, "field 'dismissRefund'", TextView.class);
        // The view is kept so that unbind can remove its listener.
        viewDismissRefund = view;
        // The debouncing listener ignores repeated clicks that arrive too quickly, so a double tap
        // does not send two cancel requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // bt_back has no field on the activity, only a click method, so the view is stored here
        // alone.
        view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
        viewBtBack = view;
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
        RefundDetailsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view references are nulled so that the activity no longer holds the views after
        // unbinding.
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

        // The listeners are removed because they capture target and would otherwise still call
        // into the activity.
        viewDismissRefund.setOnClickListener(null);
        viewDismissRefund = null;
        viewBtBack.setOnClickListener(null);
        viewBtBack = null;
    }
}
