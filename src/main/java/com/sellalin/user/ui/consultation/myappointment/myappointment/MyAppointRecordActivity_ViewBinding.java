/*
 * Binds MyAppointRecordActivity's views and back click. The constructor finds the title, indicator
 * and pager in the given view tree and writes them into the activity's fields. It also attaches a
 * debounced listener to bt_back. unbind undoes this once.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment;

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

public class MyAppointRecordActivity_ViewBinding implements Unbinder {
    private MyAppointRecordActivity target;
    private View                    viewBtBack;

    @UiThread
    public MyAppointRecordActivity_ViewBinding(MyAppointRecordActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public MyAppointRecordActivity_ViewBinding(final MyAppointRecordActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type makes the lookup throw, and the quoted text names the
        // field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType( source, R.id.indicator, "field 'tabLayout'", TabPageIndicator.class );
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // bt_back has no field, so only the view is kept, to detach its listener later.
        view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
        viewBtBack = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // calls btBack once.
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
        MyAppointRecordActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tabLayout = null;
        target.vp = null;

        // Removing the listener releases the anonymous class, which holds a reference to the
        // activity.
        viewBtBack.setOnClickListener( null );
        viewBtBack = null;
    }
}
