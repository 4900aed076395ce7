/*
 * Binds the go-out consultation screen's views to its activity's fields and wires its back button.
 * A constructor resolves nineteen views by id from a root view and writes them into the activity.
 * The back button gets a debounced listener that calls the activity's btBack(). unbind() later
 * nulls every one of those fields and detaches the listener, and a second unbind throws.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.gooutforconsultation;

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

public class GoOutForConsultationActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; nulling it in unbind() is what marks this binding as released.
     */
    private GoOutForConsultationActivity target;
    /**
     * Kept so unbind() can remove the back button's listener once the activity fields are cleared.
     */
    private View btBackView;

    /**
     * Looks up views under the activity window's decor view, so the layout must be inflated before
     * this runs or the first required view will be missing.
     */
    @UiThread
    public GoOutForConsultationActivity_ViewBinding(GoOutForConsultationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The activity parameter is final because the click listener below captures it to call
     * btBack().
     */
    @UiThread
    public GoOutForConsultationActivity_ViewBinding(final GoOutForConsultationActivity target, View source) {
        this.target = target;

        // Temporarily holds the back button while it is stored and given a listener.
        View view;
        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // missing or the found view has a different class.
        target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.etDoctorName = Utils.findRequiredViewAsType(source, R.id.et_doctor_name, "field 'etDoctorName'", EditText.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
        target.tvDesignatedHospital = Utils.findRequiredViewAsType(source, R.id.tv_designated_hospital, "field 'tvDesignatedHospital'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The id is taken from the picture library's R class, so the layout has to use that
        // library's recyclerView id.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llPhysicianLevel = Utils.findRequiredViewAsType(source, R.id.ll_physician_level, "field 'llPhysicianLevel'", LinearLayout.class);
        target.tvPhysicianLevel = Utils.findRequiredViewAsType(source, R.id.tv_physician_level, "field 'tvPhysicianLevel'", TextView.class);
        target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
        target.llDepartmentName = Utils.findRequiredViewAsType(source, R.id.ll_department_name, "field 'llDepartmentName'", LinearLayout.class);
        target.llDesignatedHospital = Utils.findRequiredViewAsType(source, R.id.ll_designated_hospital, "field 'llDesignatedHospital'", LinearLayout.class);
        target.tvTreatmentMethod = Utils.findRequiredViewAsType(source, R.id.tv_treatment_method, "field 'tvTreatmentMethod'", TextView.class);
        target.tvSelectPatient = Utils.findRequiredViewAsType(source, R.id.tv_select_patient, "field 'tvSelectPatient'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        // The title view's id is title_name even though the field is tvTitle.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'tvTitle'", TextView.class);
        target.llSelectPatient = Utils.findRequiredViewAsType(source, R.id.ll_select_patient, "field 'llSelectPatient'", LinearLayout.class);
        target.llTreatmentMethod = Utils.findRequiredViewAsType(source, R.id.ll_treatment_method, "field 'llTreatmentMethod'", LinearLayout.class);
        // Looked up as a plain View because the activity only needs its click, not a field.
        view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
        this.btBackView = view;
        // The debounced listener discards rapid repeat clicks, so btBack() runs once for a quick
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBack();
            }
        });
    }

    /**
     * CallSuper means any override still has to call this method so the fields are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoOutForConsultationActivity target = this.target;
        // Calling unbind a second time finds target already null and throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the check above.
        this.target = null;

        target.tvDismiss = null;
        target.etRemarks = null;
        target.etDoctorName = null;
        target.llTime = null;
        target.tvRelease = null;
        target.tvDesignatedHospital = null;
        target.tvTime = null;
        target.recyclerView = null;
        target.llPhysicianLevel = null;
        target.tvPhysicianLevel = null;
        target.tvDepartmentName = null;
        target.llDepartmentName = null;
        target.llDesignatedHospital = null;
        target.tvTreatmentMethod = null;
        target.tvSelectPatient = null;
        target.etAddress = null;
        target.tvTitle = null;
        target.llSelectPatient = null;
        target.llTreatmentMethod = null;

        // Detaching the listener stops the back button from holding the anonymous class that
        // captured the activity.
        btBackView.setOnClickListener(null);
        btBackView = null;
    }
}
