/*
 * Binds the registration screen's views and back button to a RegisterActivity, using ButterKnife's
 * lookup helpers. The constructor finds each required view under a root view and stores it in the
 * activity's fields, then wires a click on the back button to the activity's btBack. unbind
 * reverses this: it nulls every field it set and detaches the click listener, so the binding can
 * be cleared only once.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.register;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null and uses that null to detect
   * a second call.
   */
  private RegisterActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View btBackView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // the given class; the quoted string names the field in that error.
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.etDoctorName = Utils.findRequiredViewAsType(source, R.id.et_doctor_name, "field 'etDoctorName'", EditText.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvDesignatedHospital = Utils.findRequiredViewAsType(source, R.id.tv_designated_hospital, "field 'tvDesignatedHospital'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // This id comes from the com.luck.picture.lib R class rather than the app's own R, so the
    // layout must hold a RecyclerView with that library id.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llPhysicianLevel = Utils.findRequiredViewAsType(source, R.id.ll_physician_level, "field 'llPhysicianLevel'", LinearLayout.class);
    target.tvPhysicianLevel = Utils.findRequiredViewAsType(source, R.id.tv_physician_level, "field 'tvPhysicianLevel'", TextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    target.llDepartmentName = Utils.findRequiredViewAsType(source, R.id.ll_department_name, "field 'llDepartmentName'", LinearLayout.class);
    target.llDesignatedHospital = Utils.findRequiredViewAsType(source, R.id.ll_designated_hospital, "field 'llDesignatedHospital'", LinearLayout.class);
    target.tvTreatmentMethod = Utils.findRequiredViewAsType(source, R.id.tv_treatment_method, "field 'tvTreatmentMethod'", TextView.class);
    target.tvSelectPatient = Utils.findRequiredViewAsType(source, R.id.tv_select_patient, "field 'tvSelectPatient'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llSelectPatient = Utils.findRequiredViewAsType(source, R.id.ll_select_patient, "field 'llSelectPatient'", LinearLayout.class);
    target.llTreatmentMethod = Utils.findRequiredViewAsType(source, R.id.ll_treatment_method, "field 'llTreatmentMethod'", LinearLayout.class);
    // Only the id has to exist here, since the view is used just as a click target and needs no
    // cast.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'btBack'");
    btBackView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables, so btBack
    // runs at most once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the constructor's final parameter, so it does not depend on the target
        // field, which unbind clears.
        target.btBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind lands here, because the first one already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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
    target.tvTitle = null;
    target.llSelectPatient = null;
    target.llTreatmentMethod = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
