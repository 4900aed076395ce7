/*
 * Connects AppealDetailsActivity's fields and click methods to views in a given root. The
 * constructor finds every required view, assigns it to the activity's field, and attaches
 * debounced listeners that call onViewClicked and btBack. The lookups need the views to exist, so
 * construction has to come after the content view is set and before initViews reads the fields.
 * unbind reverses this: it clears every field and listener and throws if called a second time.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.appeal;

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

public class AppealDetailsActivity_ViewBinding implements Unbinder {
    private AppealDetailsActivity target;

    private View dismissAppealView;

    private View backView;

    @UiThread
    public AppealDetailsActivity_ViewBinding(AppealDetailsActivity target) {
        // With only the activity given, the window's decor view serves as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppealDetailsActivity_ViewBinding(final AppealDetailsActivity target, View source) {
        this.target = target;

        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        // The description string is what the error message names when the view is missing from the
        // layout.
        View view = Utils.findRequiredView(source, R.id.tv_dismiss_appeal, "field 'tvDismissAppeal' and method 'onViewClicked'");
        target.tvDismissAppeal = Utils.castView(view, R.id.tv_dismiss_appeal, "field 'tvDismissAppeal'", TextView.class);
        // The view is kept so unbind can remove its listener later.
        this.dismissAppealView = view;
        // DebouncingOnClickListener drops clicks that come before it re-enables itself on the main
        // thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llAppeal = Utils.findRequiredViewAsType(source, R.id.ll_appeal, "field 'llAppeal'", LinearLayout.class);
        target.tvAppealContent = Utils.findRequiredViewAsType(source, R.id.tv_appeal_content, "field 'tvAppealContent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAppeal = Utils.findRequiredViewAsType(source, R.id.tv_appeal, "field 'tvAppeal'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
        // Kept for the same reason as dismissAppealView: unbind needs it to detach the listener.
        this.backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AppealDetailsActivity target = this.target;
        // A null target means unbind has already run, so a second call throws
        // IllegalStateException instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.tvFee = null;
        target.tvDismissAppeal = null;
        target.tvTime = null;
        target.tvMoney = null;
        target.llAppeal = null;
        target.tvAppealContent = null;
        target.tvTitle = null;
        target.tvAppeal = null;
        target.recyclerView = null;
        target.tvNo = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // stop referencing it.
        this.dismissAppealView.setOnClickListener(null);
        this.dismissAppealView = null;

        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
