/*
 * Binds the record activity's views and click handlers to its fields, in ButterKnife's style. The
 * constructor looks up every required view under a root view and stores it in the target activity.
 * It keeps the three clicked views so unbind can detach their listeners. unbind then clears both
 * the activity's fields and those listeners. Each constructor call must be matched by exactly one
 * unbind.
 */
package com.sellalin.user.ui.account.myrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MyMedicalRecordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private MyMedicalRecordActivity target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View sortView;
    private View scanView;
    private View backView;

    @UiThread
    public MyMedicalRecordActivity_ViewBinding(MyMedicalRecordActivity target) {
        // Uses the window's decor view as the root, so any view id anywhere in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMedicalRecordActivity_ViewBinding(final MyMedicalRecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing or the view has another type,
        // so a layout change shows up when binding rather than later as a null field.
        target.rcDoctorList = Utils.findRequiredViewAsType(source, R.id.rc_doctor_list, "field 'rcDoctorList'", RecyclerView.class);
        target.rcZdList = Utils.findRequiredViewAsType(source, R.id.rc_zd_list, "field 'rcZdList'", RecyclerView.class);
        target.llZd = Utils.findRequiredViewAsType(source, R.id.ll_zd, "field 'llZd'", LinearLayout.class);
        target.tvBasicBq = Utils.findRequiredViewAsType(source, R.id.tv_basic_bq, "field 'tvBasicBq'", TextView.class);
        target.llBq = Utils.findRequiredViewAsType(source, R.id.ll_bq, "field 'llBq'", LinearLayout.class);
        // The id and the field name differ here (xr_ against rc); both are kept as they stand.
        target.rcPatientBc = Utils.findRequiredViewAsType(source, R.id.xr_patient_bc, "field 'rcPatientBc'", RecyclerView.class);
        target.llPatientBc = Utils.findRequiredViewAsType(source, R.id.ll_patient_bc, "field 'llPatientBc'", LinearLayout.class);

        // The lookup and the cast are done separately because the same view also gets a click
        // listener. tvSort is a LinearLayout, not a TextView.
        View view = Utils.findRequiredView(source, R.id.ll_sort, "field 'tvSort' and method 'btSort'");
        target.tvSort = Utils.castView(view, R.id.ll_sort, "field 'tvSort'", LinearLayout.class);
        sortView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first is handled,
        // so btSort does not run twice on a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btSort();
            }
        });

        target.ivPx = Utils.findRequiredViewAsType(source, R.id.iv_px, "field 'ivPx'", ImageView.class);
        target.llDoctor = Utils.findRequiredViewAsType(source, R.id.ll_doctor, "field 'llDoctor'", LinearLayout.class);
        target.vwDoctor = Utils.findRequiredView(source, R.id.vw_docotr, "field 'vwDoctor'");
        target.llNoBl = Utils.findRequiredViewAsType(source, R.id.ll_no_bl, "field 'llNoBl'", LinearLayout.class);

        View scanIcon = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'btShare'");
        target.ivScan = Utils.castView(scanIcon, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        scanView = scanIcon;
        scanIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btShare();
            }
        });

        // iv_back is bound only to a method, so no field on the activity holds it.
        View back = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMedicalRecordActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null before its fields are cleared, so any later call hits the check
        // above.
        this.target = null;
        target.rcDoctorList = null;
        target.rcZdList = null;
        target.llZd = null;
        target.tvBasicBq = null;
        target.llBq = null;
        target.rcPatientBc = null;
        target.llPatientBc = null;
        target.tvSort = null;
        target.ivPx = null;
        target.llDoctor = null;
        target.vwDoctor = null;
        target.llNoBl = null;
        target.ivScan = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous classes.
        sortView.setOnClickListener(null);
        sortView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
