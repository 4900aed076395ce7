/*
 * Wires HospitalsActivity's Butter Knife fields and click handlers to views in its layout, and
 * undoes that wiring on unbind. The constructor looks up each required view by id, and fails with
 * the quoted field or method name if one is missing. It keeps the two clicked views in fields so
 * that unbind can clear their listeners.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.hospital;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class HospitalsActivity_ViewBinding implements Unbinder {
    private HospitalsActivity target;

    private View viewAdd;

    private View viewBack;

    @UiThread
    public HospitalsActivity_ViewBinding(HospitalsActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalsActivity_ViewBinding(final HospitalsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvHospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rvHospital'", RecyclerView.class);
        target.edHospital = Utils.findRequiredViewAsType(source, R.id.ed_hospital, "field 'edHospital'", EditText.class);
        target.llTz = Utils.findRequiredViewAsType(source, R.id.ll_tz, "field 'llTz'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'btAdd'");
        viewAdd = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap calls btAdd once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
        viewBack = view;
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
        HospitalsActivity target = this.target;
        // unbind can run only once: the first call clears target, and any later call finds it null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvHospital = null;
        target.edHospital = null;
        target.llTz = null;

        // Each listener is removed before its view reference is dropped, so the anonymous
        // listeners stop leading back to the activity.
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
