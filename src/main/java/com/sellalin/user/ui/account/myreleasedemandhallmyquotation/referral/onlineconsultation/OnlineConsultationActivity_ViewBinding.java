/*
 * Binds the online consultation screen's views to its activity's fields and hooks the back button
 * to btBack, then clears all of it in unbind. The one-argument constructor searches from the
 * window's decor view, and the two-argument constructor searches from any given root. Each lookup
 * is required, so a missing id or a view of the wrong type throws while binding. unbind may run
 * only once, and a second call throws IllegalStateException.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation;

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

public class OnlineConsultationActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, so it also records whether the
   * bindings are still live.
   */
  private OnlineConsultationActivity target;

  /**
   * Kept only so unbind can detach the click listener set below.
   */
  private View btBackView;

  @UiThread
  public OnlineConsultationActivity_ViewBinding(OnlineConsultationActivity target) {
    // The decor view holds the whole window's content, so the layout must already be set, for
    // example by setContentView. Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineConsultationActivity_ViewBinding(final OnlineConsultationActivity target,
      View source) {
    this.target = target;

    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    // This id comes from the com.luck.picture.lib R class, not the app's R, so the layout's list
    // must use that library's recyclerView id.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPhysicianLevel = Utils.findRequiredViewAsType(source, R.id.tv_physician_level, "field 'tvPhysicianLevel'", TextView.class);
    target.llPhysicianLevel = Utils.findRequiredViewAsType(source, R.id.ll_physician_level, "field 'llPhysicianLevel'", LinearLayout.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    target.llDepartmentName = Utils.findRequiredViewAsType(source, R.id.ll_department_name, "field 'llDepartmentName'", LinearLayout.class);
    target.tvSelectPatient = Utils.findRequiredViewAsType(source, R.id.tv_select_patient, "field 'tvSelectPatient'", TextView.class);
    target.llSelectPatient = Utils.findRequiredViewAsType(source, R.id.ll_select_patient, "field 'llSelectPatient'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    btBackView = view;
    // A DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a quick double tap calls btBack only once.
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
    // The field is copied and then set to null before the views are cleared, so a repeated unbind
    // hits the exception instead of clearing twice.
    OnlineConsultationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvDismiss = null;
    target.etRemarks = null;
    target.llTime = null;
    target.tvTime = null;
    target.tvRelease = null;
    target.recyclerView = null;
    target.tvPhysicianLevel = null;
    target.llPhysicianLevel = null;
    target.tvDepartmentName = null;
    target.llDepartmentName = null;
    target.tvSelectPatient = null;
    target.llSelectPatient = null;
    target.tvTitle = null;
    target.tvRight = null;

    // The anonymous listener holds the activity, so removing it lets the view stop referencing the
    // activity after unbind.
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
