/*
 * Connects CouponListActivity to its layout. The constructor looks up the title, tab indicator and
 * pager views into the activity's fields and wires the back arrow to btBack, and unbind clears
 * them again. Construction must come before unbind, and unbind may run only once.
 */
package com.sellalin.user.ui.account.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.TabPageIndicator;

public class CouponListActivity_ViewBinding implements Unbinder {
    private CouponListActivity target;

    /**
     * Keeps the back arrow view so unbind can detach its listener.
     */
    private View view2131296931;

    @UiThread
    public CouponListActivity_ViewBinding(CouponListActivity target) {
        // With no explicit root, views are searched in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabLayout'", TabPageIndicator.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
        view2131296931 = view;
        // The debouncing listener drops rapid repeat taps, so finish is not triggered several
        // times in a row.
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
        CouponListActivity target = this.target;
        // A second call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tabLayout = null;
        target.vp = null;

        view2131296931.setOnClickListener(null);
        view2131296931 = null;
    }
}
