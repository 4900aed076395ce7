/*
 * Wires AccompanyDiagnosisActivity's fields and click handlers to views in a given root, in the
 * ButterKnife binding style. The constructor looks up each required view by ID and stores it in
 * the activity's field. Four views also get debounced listeners that call btSw, btXw, btQt and
 * btBack on the activity. unbind undoes both, nulling the activity fields and detaching those
 * listeners. After that the binding cannot be used again.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.accompanydiagnosis;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.sellalin.user.R;

/**
 * Keeps the activity and the four clicked views so unbind can reach them after construction.
 */
public class AccompanyDiagnosisActivity_ViewBinding implements Unbinder {
    private AccompanyDiagnosisActivity activity;
    /**
     * Raw views kept only so unbind can remove the click listeners attached in the constructor.
     */
    private View swView;
    private View xwView;
    private View qtView;
    private View backView;

    @UiThread
    public AccompanyDiagnosisActivity_ViewBinding(AccompanyDiagnosisActivity activity) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set. Otherwise the required lookups find nothing.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AccompanyDiagnosisActivity_ViewBinding(final AccompanyDiagnosisActivity activity, View source) {
        this.activity = activity;

        // Each findRequiredViewAsType call throws if the ID is missing from the root or the view
        // is not of the given class. A layout change therefore fails here at bind time, not later
        // at use.
        activity.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
        activity.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
        activity.tvBillingTime = Utils.findRequiredViewAsType(source, R.id.tv_billing_time, "field 'tvBillingTime'", TextView.class);
        activity.llBillingTime = Utils.findRequiredViewAsType(source, R.id.ll_billing_time, "field 'llBillingTime'", LinearLayout.class);
        activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        activity.llExpectedTime = Utils.findRequiredViewAsType(source, R.id.ll_expected_time, "field 'llExpectedTime'", LinearLayout.class);
        // This ID comes from the com.luck.picture.lib R class, not the app's own R, so the layout
        // must contain a view with that library ID.
        activity.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.rvLlIsHospitalizationCertificate = Utils.findRequiredViewAsType(source, R.id.rv_ll_is_hospitalization_certificate, "field 'rvLlIsHospitalizationCertificate'", RecyclerView.class);
        activity.llIsHospitalizationCertificate = Utils.findRequiredViewAsType(source, R.id.ll_is_hospitalization_certificate, "field 'llIsHospitalizationCertificate'", LinearLayout.class);
        activity.llDesignatedHospital = Utils.findRequiredViewAsType(source, R.id.ll_designated_hospital, "field 'llDesignatedHospital'", LinearLayout.class);
        activity.etDoctor = Utils.findRequiredViewAsType(source, R.id.et_doctor, "field 'etDoctor'", EditText.class);
        activity.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
        activity.llDepartmentName = Utils.findRequiredViewAsType(source, R.id.ll_department_name, "field 'llDepartmentName'", LinearLayout.class);
        activity.tvDesignatedHospital = Utils.findRequiredViewAsType(source, R.id.tv_designated_hospital, "field 'tvDesignatedHospital'", TextView.class);
        activity.tvSelectPatient = Utils.findRequiredViewAsType(source, R.id.tv_select_patient, "field 'tvSelectPatient'", TextView.class);
        activity.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_bt, "field 'switchButton'", SwitchButton.class);
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.llSelectPatient = Utils.findRequiredViewAsType(source, R.id.ll_select_patient, "field 'llSelectPatient'", LinearLayout.class);

        // The view is found untyped first and then cast, so the same instance can serve both as
        // the ivSw field and as the listener host kept in swView.
        View ivSwView = Utils.findRequiredView(source, R.id.iv_sw, "field 'ivSw' and method 'btSw'");
        activity.ivSw = Utils.castView(ivSwView, R.id.iv_sw, "field 'ivSw'", ImageView.class);
        swView = ivSwView;
        // DebouncingOnClickListener drops rapid repeat taps, so btSw is not triggered twice by a
        // double tap. The same holds for the other three handlers.
        ivSwView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.btSw();
            }
        });
        View ivXwView = Utils.findRequiredView(source, R.id.iv_xw, "field 'ivXw' and method 'btXw'");
        activity.ivXw = Utils.castView(ivXwView, R.id.iv_xw, "field 'ivXw'", ImageView.class);
        xwView = ivXwView;
        ivXwView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.btXw();
            }
        });
        View ivQtView = Utils.findRequiredView(source, R.id.iv_qt, "field 'ivQt' and method 'btQt'");
        activity.ivQt = Utils.castView(ivQtView, R.id.iv_qt, "field 'ivQt'", ImageView.class);
        qtView = ivQtView;
        ivQtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.btQt();
            }
        });
        activity.EdMs = Utils.findRequiredViewAsType(source, R.id.ed_ms, "field 'EdMs'", EditText.class);
        // The back button is bound only to btBack and is not stored in any activity field.
        View backView2 = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
        backView = backView2;
        backView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.btBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccompanyDiagnosisActivity target = activity;
        // Calling unbind a second time throws, since activity was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing activity first is what marks this binding as used, before any field is touched.
        activity = null;

        target.tvRelease = null;
        target.tvDismiss = null;
        target.tvBillingTime = null;
        target.llBillingTime = null;
        target.tvTime = null;
        target.llExpectedTime = null;
        target.recyclerView = null;
        target.rvLlIsHospitalizationCertificate = null;
        target.llIsHospitalizationCertificate = null;
        target.llDesignatedHospital = null;
        target.etDoctor = null;
        target.tvDepartmentName = null;
        target.llDepartmentName = null;
        target.tvDesignatedHospital = null;
        target.tvSelectPatient = null;
        target.switchButton = null;
        target.tvTitle = null;
        target.llSelectPatient = null;
        target.ivSw = null;
        target.ivXw = null;
        target.ivQt = null;
        target.EdMs = null;

        // The anonymous listeners capture the activity, so detaching them lets the views stop
        // holding it.
        swView.setOnClickListener(null);
        swView = null;
        xwView.setOnClickListener(null);
        xwView = null;
        qtView.setOnClickListener(null);
        qtView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
