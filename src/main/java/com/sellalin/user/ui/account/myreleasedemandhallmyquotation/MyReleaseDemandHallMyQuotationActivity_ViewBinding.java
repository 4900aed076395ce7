/*
 * Connects the activity's annotated fields and back-button click to views in the bound layout, and
 * disconnects them again. The constructor looks up each id under the given root, casts the view to
 * the field's type and stores it on the target. unbind clears those same fields and the click
 * listener, and it may run only once per binding.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.DoubleClickRadioButton;

public class MyReleaseDemandHallMyQuotationActivity_ViewBinding implements Unbinder {
    private MyReleaseDemandHallMyQuotationActivity target;

    private View ivBackView;

    @UiThread
    public MyReleaseDemandHallMyQuotationActivity_ViewBinding(MyReleaseDemandHallMyQuotationActivity target) {
        // With no root given, the window's decor view is searched; it holds the content view that
        // setContentLayout sets just before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyReleaseDemandHallMyQuotationActivity_ViewBinding(final MyReleaseDemandHallMyQuotationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in the error message.
        target.rbtReminder = Utils.findRequiredViewAsType(source, R.id.rbt_reminder, "field 'rbtReminder'", DoubleClickRadioButton.class);
        target.rbtShop = Utils.findRequiredViewAsType(source, R.id.rbt_shop, "field 'rbtShop'", DoubleClickRadioButton.class);
        target.rbtAccount = Utils.findRequiredViewAsType(source, R.id.rbt_account, "field 'rbtAccount'", DoubleClickRadioButton.class);
        target.baseRagroupBottom = Utils.findRequiredViewAsType(source, R.id.base_ragroup_bottom, "field 'baseRagroupBottom'", RadioGroup.class);
        target.baseLayoutView = Utils.findRequiredViewAsType(source, R.id.base_layout_view, "field 'baseLayoutView'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The back-button view is kept so that unbind can remove its listener later.
        ivBackView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_bottom_new, "field 'llBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReleaseDemandHallMyQuotationActivity target = this.target;
        // A null target marks the binding as already cleared, so a second unbind throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbtReminder = null;
        target.rbtShop = null;
        target.rbtAccount = null;
        target.baseRagroupBottom = null;
        target.baseLayoutView = null;
        target.ivBack = null;
        target.llBack = null;
        target.tvTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
