/*
 * Connects BootPageActivity to the views in its layout. The constructor looks up the pager and the
 * indicator by id and writes them into the activity's fields, and unbind clears them again.
 */
package com.sellalin.user.ui.start;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.sellalin.user.R;

public class BootPageActivity_ViewBinding implements Unbinder {

    private BootPageActivity target;

    @UiThread
    public BootPageActivity_ViewBinding(BootPageActivity target, View source) {
        this.target = target;

        // The required lookup throws if the id is missing or has the wrong type, and the quoted
        // field name appears in that error.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BootPageActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call fails here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.indicator = null;
    }

}
