/*
 * Connects PaymentMethodActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each required view, stores it in the matching activity field, and attaches
 * debounced listeners that call btWxPay, btAlyPay, btToPay and btBack. unbind reverses this by
 * clearing the fields and removing the listeners.
 */
package com.sellalin.user.ui.consultation.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class PaymentMethodActivity_ViewBinding implements Unbinder {
    private PaymentMethodActivity target;

    /**
     * These references are kept only so that unbind can remove the listeners it attached.
     */
    private View viewToPay;
    private View viewAlyPay;
    private View viewWxPay;
    private View viewBack;

    /**
     * Uses the window's decor view as the search root, so every view in the activity can be found.
     */
    @UiThread
    public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentMethodActivity_ViewBinding(final PaymentMethodActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups fail with an error that names the field in the text argument
        // if the id is absent or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'btWxPay'");
        target.llWxPay = Utils.castView(view, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
        viewWxPay = view;
        // The debouncing listener ignores repeat taps that arrive before the first one is handled,
        // so a quick double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btWxPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_aly_pay, "field 'llAlyPay' and method 'btAlyPay'");
        target.llAlyPay = Utils.castView(view, R.id.ll_aly_pay, "field 'llAlyPay'", LinearLayout.class);
        viewAlyPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btAlyPay();
            }
        });
        target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'ivWxPay'", ImageView.class);
        target.ivAlyPay = Utils.findRequiredViewAsType(source, R.id.iv_aly_pay, "field 'ivAlyPay'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSubmitPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'tvSubmitPrice'", TextView.class);
        // The pay button and the back row get click handlers only; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'btToPay'");
        viewToPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btToPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'btBack'");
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
        PaymentMethodActivity target = this.target;
        // A second call to unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llWxPay = null;
        target.llAlyPay = null;
        target.ivWxPay = null;
        target.ivAlyPay = null;
        target.tvPrice = null;
        target.tvSubmitPrice = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        viewWxPay.setOnClickListener(null);
        viewWxPay = null;
        viewAlyPay.setOnClickListener(null);
        viewAlyPay = null;
        viewToPay.setOnClickListener(null);
        viewToPay = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
