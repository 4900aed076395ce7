/*
 * Connects DoctorProfileActivity's fields to views in its layout and routes three clicks to its
 * methods, then undoes both. The two-argument constructor does every lookup against a root view,
 * and the one-argument form passes the activity window's decor view as that root. Each lookup
 * names the field it fills, so a missing id or a view of the wrong type fails during construction
 * with that name in the message. unbind may run once after construction: it nulls the same fields,
 * detaches the three listeners and makes any second call throw.
 */
package com.sellalin.user.ui.consultation.doctorprofile;

import android.view.View;
import android.widget.ImageView;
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
import com.sellalin.user.view.ExtendTextView;
import com.sellalin.user.view.ObservableScrollView;

/**
 * Keeps the target activity plus the three views that carry click listeners, because unbind must
 * still reach those views after the activity's own fields are cleared.
 */
public class DoctorProfileActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as released.
     */
    private DoctorProfileActivity activity;
    private View llWyTipView;
    private View llAddDoctorView;
    /**
     * The pay view has no matching activity field, so this is the only reference kept for
     * detaching its listener.
     */
    private View tvPayView;

    @UiThread
    public DoctorProfileActivity_ViewBinding(DoctorProfileActivity doctorProfileActivity) {
        // Searches the whole window's view tree, so every id below must already exist in the
        // activity's content when this runs, or the first missing one throws.
        this(doctorProfileActivity, doctorProfileActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and checking it for null makes a repeated unbind fail loudly instead
        // of touching an activity whose fields are already cleared.
        DoctorProfileActivity doctorProfileActivity = this.activity;
        if (doctorProfileActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so the guard above sees null on any later call even if a
        // later step throws.
        this.activity = null;
        // The fields cleared here mirror the constructor's assignments one to one; a field added
        // there must be cleared here too, or the activity keeps that view after unbind.
        doctorProfileActivity.tvDoctorName = null;
        doctorProfileActivity.tvDoctorTitle = null;
        doctorProfileActivity.tvDoctorDepartment = null;
        doctorProfileActivity.etvDoctorExplain = null;
        doctorProfileActivity.tvDoctorHospital = null;
        doctorProfileActivity.rcMonthServer = null;
        doctorProfileActivity.llYyWz = null;
        doctorProfileActivity.tvYyNum = null;
        doctorProfileActivity.llSpWz = null;
        doctorProfileActivity.tvSpWz = null;
        doctorProfileActivity.llXxWz = null;
        doctorProfileActivity.llBdqSf = null;
        doctorProfileActivity.llTwWz = null;
        doctorProfileActivity.llNext = null;
        doctorProfileActivity.tvPrice = null;
        doctorProfileActivity.llYy = null;
        doctorProfileActivity.rlSp = null;
        doctorProfileActivity.ivDoctorHead = null;
        doctorProfileActivity.llContentServer = null;
        doctorProfileActivity.tvContentTitle = null;
        doctorProfileActivity.csvMain = null;
        doctorProfileActivity.tvTitle = null;
        doctorProfileActivity.llWyTip = null;
        doctorProfileActivity.llAddDoctor = null;
        doctorProfileActivity.tvAddDoctor = null;
        doctorProfileActivity.llSpecialManager = null;
        doctorProfileActivity.rcManagerServer = null;
        doctorProfileActivity.ivBack = null;
        doctorProfileActivity.ivMore = null;
        doctorProfileActivity.tvGraphicConsultationOffHand = null;
        doctorProfileActivity.tvGraphicConsultationChargingStandard = null;
        doctorProfileActivity.tvVoiceChargingStandard = null;
        doctorProfileActivity.tvVoiceOffHand = null;
        doctorProfileActivity.tvSpWzChargingStandard = null;
        doctorProfileActivity.tvSpWzOffHand = null;
        doctorProfileActivity.tvGeneralPatientSingleService = null;
        doctorProfileActivity.llServiceProcess = null;
        // Each listener is removed before its view reference is dropped, because the anonymous
        // listener captures the activity and would otherwise keep it reachable from the view.
        this.llWyTipView.setOnClickListener((View.OnClickListener) null);
        this.llWyTipView = null;
        this.llAddDoctorView.setOnClickListener((View.OnClickListener) null);
        this.llAddDoctorView = null;
        this.tvPayView.setOnClickListener((View.OnClickListener) null);
        this.tvPayView = null;
    }

    @UiThread
    public DoctorProfileActivity_ViewBinding(final DoctorProfileActivity doctorProfileActivity, View view) {
        // Stored first so unbind can later reach the same activity and clear what follows.
        this.activity = doctorProfileActivity;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted text describes the field for that error message.
        doctorProfileActivity.tvDoctorName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        doctorProfileActivity.tvDoctorTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
        doctorProfileActivity.tvDoctorDepartment = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_doctor_department, "field 'tvDoctorDepartment'", TextView.class);
        doctorProfileActivity.etvDoctorExplain = (ExtendTextView) Utils.findRequiredViewAsType(view, R.id.etv_doctor_explain, "field 'etvDoctorExplain'", ExtendTextView.class);
        doctorProfileActivity.tvDoctorHospital = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'", TextView.class);
        doctorProfileActivity.rcMonthServer = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rc_month_server, "field 'rcMonthServer'", RecyclerView.class);
        doctorProfileActivity.llYyWz = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_yy_wz, "field 'llYyWz'", LinearLayout.class);
        doctorProfileActivity.tvYyNum = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_yy_num, "field 'tvYyNum'", TextView.class);
        doctorProfileActivity.llSpWz = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_sp_wz, "field 'llSpWz'", LinearLayout.class);
        // The id looked up is tv_sp_num while the field is tvSpWz, so the layout must keep that
        // id, not one matching the field name.
        doctorProfileActivity.tvSpWz = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_sp_num, "field 'tvSpWz'", TextView.class);
        doctorProfileActivity.llXxWz = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_xx_wz, "field 'llXxWz'", LinearLayout.class);
        doctorProfileActivity.llBdqSf = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_bdq_sf, "field 'llBdqSf'", LinearLayout.class);
        doctorProfileActivity.llTwWz = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_tw_wz, "field 'llTwWz'", LinearLayout.class);
        doctorProfileActivity.llNext = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.ll_next, "field 'llNext'", RelativeLayout.class);
        doctorProfileActivity.tvPrice = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        doctorProfileActivity.llYy = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.ll_yy, "field 'llYy'", RelativeLayout.class);
        doctorProfileActivity.rlSp = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_sp, "field 'rlSp'", RelativeLayout.class);
        // Bound to iv_doctor_photo, not to an id matching the field name.
        doctorProfileActivity.ivDoctorHead = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_doctor_photo, "field 'ivDoctorHead'", ImageView.class);
        doctorProfileActivity.llContentServer = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_content_server, "field 'llContentServer'", LinearLayout.class);
        doctorProfileActivity.tvContentTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
        doctorProfileActivity.csvMain = (ObservableScrollView) Utils.findRequiredViewAsType(view, R.id.csv_main, "field 'csvMain'", ObservableScrollView.class);
        doctorProfileActivity.tvTitle = (TextView) Utils.findRequiredViewAsType(view, (int) R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Looked up untyped first because this one view both fills llWyTip and receives clicks;
        // the message names both uses, so a missing id reports each of them.
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_wy_tip, "field 'llWyTip' and method 'btTip'");
        // castView checks the type separately, so a view of the wrong class fails here even though
        // the lookup above succeeded.
        doctorProfileActivity.llWyTip = (LinearLayout) Utils.castView(findRequiredView, R.id.ll_wy_tip, "field 'llWyTip'", LinearLayout.class);
        this.llWyTipView = findRequiredView;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a fast double tap calls btTip once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                doctorProfileActivity.btTip();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ll_add_doctor, "field 'llAddDoctor' and method 'llAddDoctor'");
        // The field is a RelativeLayout despite its ll prefix; the cast fails during construction
        // if the layout uses another type for this id.
        doctorProfileActivity.llAddDoctor = (RelativeLayout) Utils.castView(findRequiredView2, R.id.ll_add_doctor, "field 'llAddDoctor'", RelativeLayout.class);
        this.llAddDoctorView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                doctorProfileActivity.llAddDoctor();
            }
        });
        doctorProfileActivity.tvAddDoctor = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_add_doctor, "field 'tvAddDoctor'", TextView.class);
        doctorProfileActivity.llSpecialManager = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_special_manager, "field 'llSpecialManager'", LinearLayout.class);
        doctorProfileActivity.rcManagerServer = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rc_manager_server, "field 'rcManagerServer'", RecyclerView.class);
        doctorProfileActivity.ivBack = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        doctorProfileActivity.ivMore = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        doctorProfileActivity.tvGraphicConsultationOffHand = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_graphic_consultation_off_hand, "field 'tvGraphicConsultationOffHand'", TextView.class);
        doctorProfileActivity.tvGraphicConsultationChargingStandard = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_graphic_consultation_charging_standard, "field 'tvGraphicConsultationChargingStandard'", TextView.class);
        // The ids use voice_inquiry while the fields say Voice, so renaming either side alone
        // breaks the lookup.
        doctorProfileActivity.tvVoiceChargingStandard = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_voice_inquiry_charging_standard, "field 'tvVoiceChargingStandard'", TextView.class);
        doctorProfileActivity.tvVoiceOffHand = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_voice_inquiry_off_hand, "field 'tvVoiceOffHand'", TextView.class);
        doctorProfileActivity.tvSpWzChargingStandard = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_sp_wz_charging_standard, "field 'tvSpWzChargingStandard'", TextView.class);
        doctorProfileActivity.tvSpWzOffHand = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_sp_wz_off_hand, "field 'tvSpWzOffHand'", TextView.class);
        doctorProfileActivity.tvGeneralPatientSingleService = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_general_patient_single_service, "field 'tvGeneralPatientSingleService'", TextView.class);
        doctorProfileActivity.llServiceProcess = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_service_process, "field 'llServiceProcess'", LinearLayout.class);
        // A click target only: no activity field is filled, which is why the view is kept solely
        // in tvPayView for unbind.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_pay, "method 'btToPay'");
        this.tvPayView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Calls the activity captured by the constructor rather than this.activity, so it
                // would still reach the activity after unbind if it stayed attached; unbind
                // detaches it for that reason.
                doctorProfileActivity.btToPay();
            }
        });
    }
}
