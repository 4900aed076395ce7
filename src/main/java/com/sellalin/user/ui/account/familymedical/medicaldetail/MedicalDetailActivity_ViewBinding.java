/*
 * Connects MedicalDetailActivity's fourteen bound fields and five click handlers to views under a
 * root view, and releases them in unbind. The one-argument constructor searches the activity
 * window's decor view. Every lookup is required, so a layout missing any of these ids fails when
 * the binding is built. Each clickable view is remembered in its own field so its listener can be
 * removed later.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail;

import android.view.View;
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

public class MedicalDetailActivity_ViewBinding implements Unbinder {
  private MedicalDetailActivity target;

  /**
   * These hold the clicked views only for unbind. Of them, only tv_save is also assigned to a
   * field on the activity.
   */
  private View deleteView;

  private View medicationView;

  private View inspectionView;

  private View addDepictionView;

  private View backView;

  @UiThread
  public MedicalDetailActivity_ViewBinding(MedicalDetailActivity target) {
    // Delegates to the two-argument constructor with the decor view as root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalDetailActivity_ViewBinding(final MedicalDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    View view;
    // A single lookup of tv_save fills tvSave and also attaches btDelete.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'btDelete'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    deleteView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btDelete();
      }
    });
    target.tvJzTime = Utils.findRequiredViewAsType(source, R.id.tv_jz_time, "field 'tvJzTime'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvJzType = Utils.findRequiredViewAsType(source, R.id.tv_jz_type, "field 'tvJzType'", TextView.class);
    target.llBqMs = Utils.findRequiredViewAsType(source, R.id.ll_bq_ms, "field 'llBqMs'", LinearLayout.class);
    target.rcBqMs = Utils.findRequiredViewAsType(source, R.id.rc_bq_ms, "field 'rcBqMs'", RecyclerView.class);
    target.llJcJy = Utils.findRequiredViewAsType(source, R.id.ll_jc_jy, "field 'llJcJy'", LinearLayout.class);
    target.rcJcJy = Utils.findRequiredViewAsType(source, R.id.rc_jc_jy, "field 'rcJcJy'", RecyclerView.class);
    target.llYyQk = Utils.findRequiredViewAsType(source, R.id.ll_yy_qk, "field 'llYyQk'", LinearLayout.class);
    target.RcYyQk = Utils.findRequiredViewAsType(source, R.id.rc_yy_qk, "field 'RcYyQk'", RecyclerView.class);
    // rl_yy_qk, rl_jc_jy, rl_add_bq_ms and bt_back get handlers but no activity fields. Each is
    // stored before its listener is set.
    view = Utils.findRequiredView(source, R.id.rl_yy_qk, "method 'btYyQk'");
    medicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btYyQk();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jc_jy, "method 'btAddJc'");
    inspectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAddJc();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_bq_ms, "method 'btAddMq'");
    addDepictionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAddMq();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalDetailActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled here, so the activity must not use them after unbind.
    target.tvTitle = null;
    target.rlSave = null;
    target.tvSave = null;
    target.tvJzTime = null;
    target.tvHospital = null;
    target.tvDepartment = null;
    target.tvDoctorName = null;
    target.tvJzType = null;
    target.llBqMs = null;
    target.rcBqMs = null;
    target.llJcJy = null;
    target.rcJcJy = null;
    target.llYyQk = null;
    target.RcYyQk = null;

    // Detaching all five listeners stops stale views from calling into the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    medicationView.setOnClickListener(null);
    medicationView = null;
    inspectionView.setOnClickListener(null);
    inspectionView = null;
    addDepictionView.setOnClickListener(null);
    addDepictionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
