/*
 * Connects MedicalInfoActivity's annotated fields and click methods to its layout. The constructor
 * looks up each view by id, stores it in the activity, and attaches a debouncing listener that
 * forwards to btCz, btFz, btJzTime, btHospital, btDepartment, btSave or btBack. Clickable views
 * are also kept in this object so unbind can detach their listeners and clear every reference. The
 * constructor must run after the layout is set, because required lookups throw for ids not found,
 * and unbind may be called only once.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MedicalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private MedicalInfoActivity target;

  /**
   * Views with click handlers, held only so unbind can remove their listeners.
   */
  private View viewCz;

  private View viewFz;

  private View viewJzTime;

  private View viewHospital;

  private View viewDepartment;

  private View viewSave;

  private View viewBack;

  @UiThread
  public MedicalInfoActivity_ViewBinding(MedicalInfoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalInfoActivity_ViewBinding(final MedicalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDepartmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_department_title, "field 'tvDepartmentTitle'", TextView.class);
    // tv_cz is both a bound field and a click target, so it is found once, cast for the field and
    // given a listener; tv_fz follows the same pattern, while the rl_ views and buttons are bound
    // only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_cz, "field 'tvCz' and method 'btCz'");
    target.tvCz = Utils.castView(view, R.id.tv_cz, "field 'tvCz'", TextView.class);
    viewCz = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // which keeps a quick double tap from running the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btCz();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fz, "field 'tvFz' and method 'btFz'");
    target.tvFz = Utils.castView(view, R.id.tv_fz, "field 'tvFz'", TextView.class);
    viewFz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btFz();
      }
    });
    target.tvJzTime = Utils.findRequiredViewAsType(source, R.id.tv_jz_time, "field 'tvJzTime'", TextView.class);
    target.edDoctorName = Utils.findRequiredViewAsType(source, R.id.ed_doctor_name, "field 'edDoctorName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_jz_time, "method 'btJzTime'");
    viewJzTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btJzTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hospital, "method 'btHospital'");
    viewHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btHospital();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_department, "method 'btDepartment'");
    viewDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btDepartment();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'btSave'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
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
    MedicalInfoActivity target = this.target;
    // A second call throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlSave = null;
    target.tvHospital = null;
    target.tvDepartmentTitle = null;
    target.tvCz = null;
    target.tvFz = null;
    target.tvJzTime = null;
    target.edDoctorName = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewCz.setOnClickListener(null);
    viewCz = null;
    viewFz.setOnClickListener(null);
    viewFz = null;
    viewJzTime.setOnClickListener(null);
    viewJzTime = null;
    viewHospital.setOnClickListener(null);
    viewHospital = null;
    viewDepartment.setOnClickListener(null);
    viewDepartment = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
