/*
 * Butter Knife binding for RefundActivity. The constructor looks up each required view in a source
 * view (the window's decor view for the one-argument form). It writes the views into the
 * activity's package-visible fields and wires tv_release to onViewClicked and btBack to btBack
 * through debouncing listeners. A missing id makes the lookup throw, so binding must run after the
 * layout is set. unbind clears the fields and listeners and may run only once.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class RefundActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as already cleared.
     */
    private RefundActivity target;

    /**
     * Both clickable views are kept so that unbind can detach their listeners.
     */
    private View releaseView;
    private View backView;

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity target) {
        // Binds against the whole window, so it finds any view in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundActivity_ViewBinding(final RefundActivity target, View source) {
        this.target = target;

        releaseView = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
        target.tvRelease = Utils.castView(releaseView, R.id.tv_release, "field 'tvRelease'", TextView.class);
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
        // calling the target.
        releaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etRefund = Utils.findRequiredViewAsType(source, R.id.et_refund, "field 'etRefund'", EditText.class);
        target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.btBack, "method 'btBack'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRelease = null;
        target.tvRight = null;
        target.tvTitle = null;
        target.etRefund = null;
        target.tvRefundNumber = null;
        target.recyclerView = null;
        target.tvFee = null;

        // Removing the listeners stops the views from keeping a reference to the released
        // activity.
        releaseView.setOnClickListener(null);
        releaseView = null;
        backView.setOnClickListener(null);
        backView = null;

    }
}
