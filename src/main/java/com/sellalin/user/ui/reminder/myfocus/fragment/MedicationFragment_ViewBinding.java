/*
 * ButterKnife view binding for MedicationFragment. The constructor looks up each required view by
 * id in the given root and writes it into the fragment's fields. Four of those views also get
 * debounced click listeners that call toShopCar, btAll, btBegin and btStop. unbind undoes this
 * once by nulling the fragment fields and detaching the listeners; a second call throws. The view
 * fields keep the clickable views so their listeners can still be removed after the fragment's own
 * fields are cleared.
 */
package com.sellalin.user.ui.reminder.myfocus.fragment;

import android.view.View;
import android.webkit.WebView;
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

/**
 * Binds MedicationFragment's views by id and wires its four filter and cart clicks.
 */
public class MedicationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private MedicationFragment target;

  private View viewFlShopcar;

  private View viewTvAll;

  private View viewTvBeingExecuted;

  private View viewTvStop;

  @UiThread
  public MedicationFragment_ViewBinding(final MedicationFragment target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener.
    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.rcMedicalToday = Utils.findRequiredViewAsType(source, R.id.rc_medical_today, "field 'rcMedicalToday'", RecyclerView.class);
    target.llNoDrug = Utils.findRequiredViewAsType(source, R.id.ll_no_drug, "field 'llNoDrug'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_shopcar, "field 'llShopCar' and method 'toShopCar'");
    // The view with id fl_shopcar is cast to LinearLayout, and the cast throws at bind time if the
    // layout holds another type there.
    target.llShopCar = Utils.castView(view, R.id.fl_shopcar, "field 'llShopCar'", LinearLayout.class);
    viewFlShopcar = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until the main thread
    // runs its posted re-enable, so a quick double tap calls toShopCar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShopCar();
      }
    });
    target.rcHisMedical = Utils.findRequiredViewAsType(source, R.id.rc_his_medical, "field 'rcHisMedical'", RecyclerView.class);
    target.rcDoctorList = Utils.findRequiredViewAsType(source, R.id.rc_doctor_list, "field 'rcDoctorList'", RecyclerView.class);
    target.llNoDoctor = Utils.findRequiredViewAsType(source, R.id.ll_no_doctor, "field 'llNoDoctor'", LinearLayout.class);
    target.rlMedical = Utils.findRequiredViewAsType(source, R.id.rl_medical, "field 'rlMedical'", RelativeLayout.class);
    target.tvJrYy = Utils.findRequiredViewAsType(source, R.id.tv_jr_yy, "field 'tvJrYy'", TextView.class);
    target.llTdYw = Utils.findRequiredViewAsType(source, R.id.ll_td_yw, "field 'llTdYw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'btAll'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_being_executed, "field 'tvBegin' and method 'btBegin'");
    target.tvBegin = Utils.castView(view, R.id.tv_being_executed, "field 'tvBegin'", TextView.class);
    viewTvBeingExecuted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBegin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'btStop'");
    target.tvStop = Utils.castView(view, R.id.tv_stop, "field 'tvStop'", TextView.class);
    viewTvStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btStop();
      }
    });
    // The three vw views are bound as plain Views, so no type check applies.
    target.vw1 = Utils.findRequiredView(source, R.id.vw_1, "field 'vw1'");
    target.vw2 = Utils.findRequiredView(source, R.id.vw_2, "field 'vw2'");
    target.vw3 = Utils.findRequiredView(source, R.id.vw_3, "field 'vw3'");
    target.wbView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wbView'", WebView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view tree be freed while the fragment itself lives
    // on.
    target.rcMedicalToday = null;
    target.llNoDrug = null;
    target.llShopCar = null;
    target.rcHisMedical = null;
    target.rcDoctorList = null;
    target.llNoDoctor = null;
    target.rlMedical = null;
    target.tvJrYy = null;
    target.llTdYw = null;
    target.tvAll = null;
    target.tvBegin = null;
    target.tvStop = null;
    target.vw1 = null;
    target.vw2 = null;
    target.vw3 = null;
    target.wbView = null;
    target.tvNum = null;

    // The listeners are detached through the kept views, because the fragment fields that pointed
    // at them are already null.
    viewFlShopcar.setOnClickListener(null);
    viewFlShopcar = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvBeingExecuted.setOnClickListener(null);
    viewTvBeingExecuted = null;
    viewTvStop.setOnClickListener(null);
    viewTvStop = null;
  }
}
