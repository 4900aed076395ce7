/*
 * Binds PushSettingActivity's annotated fields and its four click targets to views under a root
 * view, and undoes that in unbind. The constructor looks up each view by id; a missing view or one
 * of the wrong type makes the lookup fail. The three add buttons all call onViewClicked, which
 * picks its action by view id, and bt_back calls btBack. Every listener is a debouncing listener
 * that drops repeated taps arriving in quick succession. unbind may run only once: it nulls every
 * bound field and detaches all four listeners.
 */
package com.sellalin.user.ui.account.pushstting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class PushSettingActivity_ViewBinding implements Unbinder {
  private PushSettingActivity target;

  private View viewAddHospital;

  private View viewBack;

  private View viewAddDepartment;

  private View viewAddBusiness;

  @UiThread
  public PushSettingActivity_ViewBinding(PushSettingActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run for the
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushSettingActivity_ViewBinding(final PushSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_add_hospital is both a bound field and a click target, so one lookup serves both and the
    // view is then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_add_hospital, "field 'tvAddHospital' and method 'onViewClicked'");
    target.tvAddHospital = Utils.castView(view, R.id.tv_add_hospital, "field 'tvAddHospital'", TextView.class);
    viewAddHospital = view;
    // Passes the clicked view through, because onViewClicked chooses its branch by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcHospitalView = Utils.findRequiredViewAsType(source, R.id.rc_hospital_view, "field 'rcHospitalView'", RecyclerView.class);
    target.tvHospitalView = Utils.findRequiredViewAsType(source, R.id.tv_hospital_view, "field 'tvHospitalView'", TextView.class);
    target.rcDepartmentView = Utils.findRequiredViewAsType(source, R.id.rc_department_view, "field 'rcDepartmentView'", RecyclerView.class);
    target.tvDepartmentView = Utils.findRequiredViewAsType(source, R.id.tv_department_view, "field 'tvDepartmentView'", TextView.class);
    target.tvBusinessView = Utils.findRequiredViewAsType(source, R.id.tv_business_view, "field 'tvBusinessView'", TextView.class);
    target.rcBusinessView = Utils.findRequiredViewAsType(source, R.id.rc_business_view, "field 'rcBusinessView'", RecyclerView.class);
    target.ivPushSet = Utils.findRequiredViewAsType(source, R.id.iv_switch_msg_push, "field 'ivPushSet'", ImageView.class);
    target.llAppointBusType = Utils.findRequiredViewAsType(source, R.id.ll_appoint_business_type, "field 'llAppointBusType'", LinearLayout.class);
    target.llAppointHosHey = Utils.findRequiredViewAsType(source, R.id.ll_appoint_hospital_key, "field 'llAppointHosHey'", LinearLayout.class);
    target.llAppointRoomKey = Utils.findRequiredViewAsType(source, R.id.ll_appoint_room_key, "field 'llAppointRoomKey'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
    // tv_add_department and tv_add_business have no bound fields. They are kept in private fields
    // only so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_add_department, "method 'onViewClicked'");
    viewAddDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_business, "method 'onViewClicked'");
    viewAddBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushSettingActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views once the bindings are cleared.
    target.tvTitle = null;
    target.tvAddHospital = null;
    target.rcHospitalView = null;
    target.tvHospitalView = null;
    target.rcDepartmentView = null;
    target.tvDepartmentView = null;
    target.tvBusinessView = null;
    target.rcBusinessView = null;
    target.ivPushSet = null;
    target.llAppointBusType = null;
    target.llAppointHosHey = null;
    target.llAppointRoomKey = null;

    // Detaches each listener so that the views no longer reference the activity through the
    // anonymous listeners.
    viewAddHospital.setOnClickListener(null);
    viewAddHospital = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddDepartment.setOnClickListener(null);
    viewAddDepartment = null;
    viewAddBusiness.setOnClickListener(null);
    viewAddBusiness = null;
  }
}
