/*
 * Connects NewDoctorActivity to its layout. The constructor finds the title, list, empty-state and
 * scan-bar views by id under a root view and stores them in the activity's package-private fields.
 * It then routes taps on the scan and back icons through debounced listeners to btScan and btBack.
 * unbind nulls those fields and detaches both listeners, and it may run once, because the cleared
 * target makes a second call throw.
 */
package com.sellalin.user.ui.reminder.mydoctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class NewDoctorActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on it.
     */
    private NewDoctorActivity target;

    private View scanView;
    private View backView;

    @UiThread
    public NewDoctorActivity_ViewBinding(NewDoctorActivity target) {
        // Searches from the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewDoctorActivity_ViewBinding(final NewDoctorActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvNewDoctor = Utils.findRequiredViewAsType(source, R.id.rv_new_doctor, "field 'rvNewDoctor'", RecyclerView.class);
        target.llNoDate = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoDate'", LinearLayout.class);
        // The field rlScan is filled from the ll_scan id; initViews makes this view visible.
        target.rlScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'rlScan'", RelativeLayout.class);
        // The scan icon calls btScan, which applies its own two-second guard on top of this
        // listener's debounce.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'btScan'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewDoctorActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind fails at the check above instead of nulling the
        // fields twice.
        this.target = null;

        target.tvTitle = null;
        target.rvNewDoctor = null;
        target.llNoDate = null;
        target.rlScan = null;

        scanView.setOnClickListener(null);
        scanView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
