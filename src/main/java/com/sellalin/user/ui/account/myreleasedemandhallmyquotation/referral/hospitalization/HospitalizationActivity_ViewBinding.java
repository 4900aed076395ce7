/*
 * Connects a HospitalizationActivity to the views of its layout. The constructor looks up each
 * required id under a root view and stores it in the activity's field of the matching type. It
 * also gives the back button a click handler that calls target.btBack(). unbind() reverses this by
 * nulling every field and removing that handler, and it can run only once per binding. Beyond the
 * target, the only state this class keeps is the back view.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.hospitalization;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class HospitalizationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); a null value marks the bindings as already
     * cleared.
     */
    private HospitalizationActivity target;

    /**
     * Kept so unbind() can detach the click listener attached in the constructor.
     */
    private View btBackView;

    /**
     * Binds against the activity's decor view, so every id is searched across the whole window.
     * The content view must already be set, otherwise the required lookups below fail.
     */
    @UiThread
    public HospitalizationActivity_ViewBinding(HospitalizationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws when the id is missing under source or the view is not of the requested
     * class; the quoted text names the field in that error.
     */
    @UiThread
    public HospitalizationActivity_ViewBinding(HospitalizationActivity target, View source) {
        this.target = target;

        target.cbAnonymousPublishing = Utils.findRequiredViewAsType(source, R.id.cb_anonymous_publishing, "field 'cbAnonymousPublishing'", CheckBox.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
        target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
        target.tvBillingTime = Utils.findRequiredViewAsType(source, R.id.tv_billing_time, "field 'tvBillingTime'", TextView.class);
        target.llBillingTime = Utils.findRequiredViewAsType(source, R.id.ll_billing_time, "field 'llBillingTime'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llExpectedTime = Utils.findRequiredViewAsType(source, R.id.ll_expected_time, "field 'llExpectedTime'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rvLlIsHospitalizationCertificate = Utils.findRequiredViewAsType(source, R.id.rv_ll_is_hospitalization_certificate, "field 'rvLlIsHospitalizationCertificate'", RecyclerView.class);
        target.llIsHospitalizationCertificate = Utils.findRequiredViewAsType(source, R.id.ll_is_hospitalization_certificate, "field 'llIsHospitalizationCertificate'", LinearLayout.class);
        target.llDesignatedHospital = Utils.findRequiredViewAsType(source, R.id.ll_designated_hospital, "field 'llDesignatedHospital'", LinearLayout.class);
        target.etDoctor = Utils.findRequiredViewAsType(source, R.id.et_doctor, "field 'etDoctor'", EditText.class);
        target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
        target.llDepartmentName = Utils.findRequiredViewAsType(source, R.id.ll_department_name, "field 'llDepartmentName'", LinearLayout.class);
        target.tvDesignatedHospital = Utils.findRequiredViewAsType(source, R.id.tv_designated_hospital, "field 'tvDesignatedHospital'", TextView.class);
        target.tvSelectPatient = Utils.findRequiredViewAsType(source, R.id.tv_select_patient, "field 'tvSelectPatient'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_bt, "field 'switchButton'", SwitchButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llSelectPatient = Utils.findRequiredViewAsType(source, R.id.ll_select_patient, "field 'llSelectPatient'", LinearLayout.class);
        // Bound as a plain View, so no class check is made for this field.
        target.viewExpectedTime = Utils.findRequiredView(source, R.id.view_expected_time, "field 'viewExpectedTime'");
        View view;
        view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
        btBackView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // processed, so a quick double tap does not run btBack() twice.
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
        // Reading the field into a local lets the null check and the clearing below work on one
        // value.
        HospitalizationActivity target = this.target;
        // A second unbind() call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even while the activity object is still
        // referenced.
        target.cbAnonymousPublishing = null;
        target.etRemarks = null;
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
        target.tv = null;
        target.switchButton = null;
        target.tvTitle = null;
        target.llSelectPatient = null;
        target.viewExpectedTime = null;

        // The anonymous listener captures the activity, so removing it drops the view's reference
        // back to the target.
        btBackView.setOnClickListener(null);
        btBackView = null;
    }
}
