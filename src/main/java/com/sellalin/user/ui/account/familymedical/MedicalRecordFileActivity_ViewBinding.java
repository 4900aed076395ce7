/*
 * Binds the views of MedicalRecordFileActivity's window into that activity's fields and routes
 * clicks on seven views to its handler methods, using ButterKnife's helper calls. The one-argument
 * constructor searches from the window's decor view. The two-argument constructor does the
 * binding, so the activity's layout must already be set or the required lookups fail. Each
 * clickable view is also stored here so unbind can detach its listener. unbind clears every bound
 * field and listener and may be called only once per binding.
 */
package com.sellalin.user.ui.account.familymedical;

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

public class MedicalRecordFileActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MedicalRecordFileActivity target;

  /**
   * This field and the six below hold the clickable views so unbind can remove their listeners;
   * the activity's fields can't be used for this, since llMedicalTip is the only clickable view
   * that is also a field.
   */
  private View viewMedicalTip;

  private View viewSave;

  private View viewBasicInfo;

  private View viewMedicalInfo;

  private View viewDoctorKj;

  private View viewRelation;

  private View viewBack;

  @UiThread
  public MedicalRecordFileActivity_ViewBinding(MedicalRecordFileActivity target) {
    // The decor view is the window's root, so every id below is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalRecordFileActivity_ViewBinding(final MedicalRecordFileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field in the message; a layout change that drops or retypes one of these views therefore
    // fails here, at binding, rather than later as a null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.llTwoDoctor = Utils.findRequiredViewAsType(source, R.id.ll_two_doctor, "field 'llTwoDoctor'", LinearLayout.class);
    target.ivDoctorHead1 = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head_1, "field 'ivDoctorHead1'", ImageView.class);
    target.ivDoctorHead2 = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head_2, "field 'ivDoctorHead2'", ImageView.class);
    target.llThreeDoctor = Utils.findRequiredViewAsType(source, R.id.ll_three_doctor, "field 'llThreeDoctor'", LinearLayout.class);
    target.ivDoctorHead3 = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head_3, "field 'ivDoctorHead3'", ImageView.class);
    target.ivDoctorHead4 = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head_4, "field 'ivDoctorHead4'", ImageView.class);
    target.ivDoctorHead5 = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head_5, "field 'ivDoctorHead5'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvAllKj = Utils.findRequiredViewAsType(source, R.id.tv_all_kj, "field 'tvAllKj'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llBasicInfo = Utils.findRequiredViewAsType(source, R.id.ll_basic_info, "field 'llBasicInfo'", LinearLayout.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.llMedicalList = Utils.findRequiredViewAsType(source, R.id.ll_medical_list, "field 'llMedicalList'", LinearLayout.class);
    target.rcMedicalList = Utils.findRequiredViewAsType(source, R.id.rv_medical_list, "field 'rcMedicalList'", RecyclerView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    // ll_medical_tip is both a field and a click target, so it is fetched as a plain View first,
    // then cast for the field and kept as a View for listener cleanup.
    view = Utils.findRequiredView(source, R.id.ll_medical_tip, "field 'llMedicalTip' and method 'btTip'");
    target.llMedicalTip = Utils.castView(view, R.id.ll_medical_tip, "field 'llMedicalTip'", LinearLayout.class);
    viewMedicalTip = view;
    // ButterKnife's debouncing listener drops a click that arrives while another bound click is
    // still being handled, so a rapid double tap does not call btTip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btTip();
      }
    });
    // bt_save only gets a click handler; no field on the activity refers to it, and the same holds
    // for the other views bound from here on.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'btSave'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_basic_info, "method 'btBasicInfo'");
    viewBasicInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btBasicInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_medical_info, "method 'btMedicalInfo'");
    viewMedicalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btMedicalInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doctor_kj, "method 'btDoctorKj'");
    viewDoctorKj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btDoctorKj();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_relation, "method 'btRelation'");
    viewRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btRelation();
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
    MedicalRecordFileActivity target = this.target;
    // A second unbind fails fast here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRelation = null;
    target.llTwoDoctor = null;
    target.ivDoctorHead1 = null;
    target.ivDoctorHead2 = null;
    target.llThreeDoctor = null;
    target.ivDoctorHead3 = null;
    target.ivDoctorHead4 = null;
    target.ivDoctorHead5 = null;
    target.tvMore = null;
    target.tvAllKj = null;
    target.tvName = null;
    target.llBasicInfo = null;
    target.tvIdNo = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvCity = null;
    target.tvMobile = null;
    target.llMedicalList = null;
    target.rcMedicalList = null;
    target.rlSave = null;
    target.llMedicalTip = null;

    // The anonymous listeners capture the activity, so they are removed from the views along with
    // nulling the fields; otherwise the views would keep the activity reachable.
    viewMedicalTip.setOnClickListener(null);
    viewMedicalTip = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBasicInfo.setOnClickListener(null);
    viewBasicInfo = null;
    viewMedicalInfo.setOnClickListener(null);
    viewMedicalInfo = null;
    viewDoctorKj.setOnClickListener(null);
    viewDoctorKj = null;
    viewRelation.setOnClickListener(null);
    viewRelation = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
