/*
 * Connects FamilyMemberActivity's three Butter Knife fields and its click handlers to views found
 * by id, and clears them on unbind. Two ids, ll_doctor_bg and ll_add_bl, both call btAddMedical,
 * and iv_back calls btBack. Each clicked view is kept in its own field so that unbind can remove
 * its listener.
 */
package com.sellalin.user.ui.account.familymedical.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class FamilyMemberActivity_ViewBinding implements Unbinder {
    private FamilyMemberActivity target;

    private View viewDoctorBg;

    private View viewAddBl;

    private View viewBack;

    @UiThread
    public FamilyMemberActivity_ViewBinding(FamilyMemberActivity target) {
        // Searches from the window's decor view, so every id must exist in the activity's view
        // tree; otherwise findRequiredView throws, naming the field or method.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyMemberActivity_ViewBinding(final FamilyMemberActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rcFamilyMember = Utils.findRequiredViewAsType(source, R.id.rc_family_member, "field 'rcFamilyMember'", RecyclerView.class);
        target.llNoFamily = Utils.findRequiredViewAsType(source, R.id.ll_no_family, "field 'llNoFamily'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_doctor_bg, "method 'btAddMedical'");
        viewDoctorBg = view;
        // The debouncing listener ignores a click that arrives too soon after another, so a double
        // tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btAddMedical();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_bl, "method 'btAddMedical'");
        viewAddBl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btAddMedical();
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
        FamilyMemberActivity target = this.target;
        // This check makes unbind single-use: after the first call target is null, and any later
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rcFamilyMember = null;
        target.llNoFamily = null;

        // Each listener is detached before its view reference is dropped, so the anonymous
        // listeners no longer reach the activity.
        viewDoctorBg.setOnClickListener(null);
        viewDoctorBg = null;
        viewAddBl.setOnClickListener(null);
        viewAddBl = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
