/*
 * Connects CouponFragment to its inflated layout. The constructor copies the list, empty panel and
 * refresh layout into the fragment's fields, and unbind sets them to null so the fragment does not
 * hold the views afterwards. Unbind works once only; a second call throws.
 */
package com.sellalin.user.ui.account.coupon.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class CouponFragment_ViewBinding implements Unbinder {
    private CouponFragment target;

    @UiThread
    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the view is missing or has a different
        // type.
        target.rcCouponList = Utils.findRequiredViewAsType(source, R.id.rc_coupon_list, "field 'rcCouponList'", RecyclerView.class);
        target.llNoDate = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNoDate'", LinearLayout.class);
        target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcCouponList = null;
        target.llNoDate = null;
        target.swLayout = null;
    }
}
