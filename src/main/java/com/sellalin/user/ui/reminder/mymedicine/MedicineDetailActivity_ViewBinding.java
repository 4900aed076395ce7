/*
 * Looks up the detail screen's nine required text and image views in the given root view, stores
 * them into the YyDetailActivity's fields, and wires the tv_next and bt_back views to its btNext
 * and btBack methods through debouncing click listeners. The constructor must run on the UI thread
 * after the activity's content view is set, and unbind later nulls those same fields and detaches
 * both listeners.
 */
package com.sellalin.user.ui.reminder.mymedicine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

/**
 * Binds the medicine detail screen (YyDetailActivity) and routes the next and back clicks to it. unbind must be
 * called exactly once.
 */
public class MedicineDetailActivity_ViewBinding implements Unbinder {
  private YyDetailActivity target;

  private View nextView;

  private View backView;

  @UiThread
  public MedicineDetailActivity_ViewBinding(YyDetailActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be
    // inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineDetailActivity_ViewBinding(final YyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has the wrong type; the quoted
    // text only names the member in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDrugPic = Utils.findRequiredViewAsType(source, R.id.iv_drug_pic, "field 'ivDrugPic'", ImageView.class);
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvYl = Utils.findRequiredViewAsType(source, R.id.tv_yl, "field 'tvYl'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.tvYyPc = Utils.findRequiredViewAsType(source, R.id.tv_pc, "field 'tvPc'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tvTx'", TextView.class);
    target.tvZySx = Utils.findRequiredViewAsType(source, R.id.tv_zy_sx, "field 'tvZySx'", TextView.class);
    // The two clicked views are kept so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'btNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    backView = view;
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
    YyDetailActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDrugPic = null;
    target.tvDrugName = null;
    target.tvPatientName = null;
    target.tvYl = null;
    target.tvYf = null;
    target.tvYyPc = null;
    target.tvRemind = null;
    target.tvZySx = null;

    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
