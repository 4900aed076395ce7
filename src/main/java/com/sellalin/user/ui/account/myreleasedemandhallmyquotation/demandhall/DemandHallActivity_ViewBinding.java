/*
 * Finds the fragment's three annotated views under the given root and stores them on the fragment;
 * unbind clears them again and is allowed only once per binding.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentTabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class DemandHallActivity_ViewBinding implements Unbinder {
    private DemandHallActivity target;

    @UiThread
    public DemandHallActivity_ViewBinding(DemandHallActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing from the layout or the view has
        // another type.
        target.flMainShowLayout = Utils.findRequiredViewAsType(source, R.id.fl_main_show_layout, "field 'flMainShowLayout'", FrameLayout.class);
        target.ftbMainBottomLayout = Utils.findRequiredViewAsType(source, R.id.ftb_main_bottom_layout, "field 'ftbMainBottomLayout'", FragmentTabHost.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DemandHallActivity target = this.target;
        // A second unbind finds a null target and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flMainShowLayout = null;
        target.ftbMainBottomLayout = null;
        target.llBottom = null;
    }
}
