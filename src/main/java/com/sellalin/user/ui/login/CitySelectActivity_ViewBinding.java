/*
 * Binds CitySelectActivity's title, pager and tab views by id from the given source view into its
 * package-private fields, and clears them again on unbind. ButterKnife's findRequiredViewAsType
 * fails if a view is missing or has another type. After unbind the binding holds no target, so a
 * second unbind throws IllegalStateException.
 */
package com.sellalin.user.ui.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.customview.tabsegment.TabSegment;

public class CitySelectActivity_ViewBinding implements Unbinder {
    private CitySelectActivity target;

    @UiThread
    public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
        this.target = target;

        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.titlePage, "field 'tabLayout'", TabSegment.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CitySelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.pager = null;
        target.tabLayout = null;
    }
}
