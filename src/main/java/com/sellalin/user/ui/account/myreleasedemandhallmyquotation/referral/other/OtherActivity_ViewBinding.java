/*
 * Binds the "other" referral screen's views to its activity's fields and sends back-button clicks
 * to btBack. unbind clears every field and the listener. The one-argument constructor searches
 * from the window's decor view, and the other constructor searches from a root the caller
 * supplies. Every lookup is required, so an absent id or a view of an unexpected class throws
 * during binding. unbind can be called only once, and after that it throws IllegalStateException.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.other;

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

public class OtherActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null on unbind and is used as the marker that the bindings
   * are cleared.
   */
  private OtherActivity target;

  /**
   * Held so unbind can remove its click listener.
   */
  private View btBackView;

  @UiThread
  public OtherActivity_ViewBinding(OtherActivity target) {
    // The decor view contains all of the window's content, so binding must follow setContentView,
    // or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherActivity_ViewBinding(final OtherActivity target, View source) {
    this.target = target;

    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.etDoctorName = Utils.findRequiredViewAsType(source, R.id.et_doctor_name, "field 'etDoctorName'", EditText.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvDesignatedHospital = Utils.findRequiredViewAsType(source, R.id.tv_designated_hospital, "field 'tvDesignatedHospital'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // This id belongs to the com.luck.picture.lib R class, so the layout's list must be declared
    // with that library's id rather than one from the app's R.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llPhysicianLevel = Utils.findRequiredViewAsType(source, R.id.ll_physician_level, "field 'llPhysicianLevel'", LinearLayout.class);
    target.tvPhysicianLevel = Utils.findRequiredViewAsType(source, R.id.tv_physician_level, "field 'tvPhysicianLevel'", TextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    target.llDepartmentName = Utils.findRequiredViewAsType(source, R.id.ll_department_name, "field 'llDepartmentName'", LinearLayout.class);
    target.llDesignatedHospital = Utils.findRequiredViewAsType(source, R.id.ll_designated_hospital, "field 'llDesignatedHospital'", LinearLayout.class);
    target.tvTreatmentMethod = Utils.findRequiredViewAsType(source, R.id.tv_treatment_method, "field 'tvTreatmentMethod'", TextView.class);
    target.tvSelectPatient = Utils.findRequiredViewAsType(source, R.id.tv_select_patient, "field 'tvSelectPatient'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSelectPatient = Utils.findRequiredViewAsType(source, R.id.ll_select_patient, "field 'llSelectPatient'", LinearLayout.class);
    target.llTreatmentMethod = Utils.findRequiredViewAsType(source, R.id.ll_treatment_method, "field 'llTreatmentMethod'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    btBackView = view;
    // The debouncing listener drops clicks that arrive before its posted reset runs on the main
    // thread, so rapid taps call btBack once.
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
    // Taking a local copy and then setting the field to null first means a second unbind finds
    // null and throws rather than clearing the fields again.
    OtherActivity target = this.target;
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

    // Removing the listener drops the view's reference to the activity that the anonymous listener
    // captured.
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
