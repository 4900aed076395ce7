/*
 * Binds AddPushHospitalsActivity to its layout with ButterKnife. The constructor looks up six
 * required views by id into the activity's fields and wires four clickable views to btAdd, btBack,
 * btCancel and btConfirm. It keeps the target and the clicked views so that unbind can null the
 * fields and remove the listeners; unbind may run only once.
 */
package com.sellalin.user.ui.account.pushstting.addpushhospital;

import android.view.View;
import android.widget.EditText;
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

public class AddPushHospitalsActivity_ViewBinding implements Unbinder {
  private AddPushHospitalsActivity target;

  private View addView;

  private View dismissView;

  private View backView;

  private View releaseView;

  @UiThread
  public AddPushHospitalsActivity_ViewBinding(AddPushHospitalsActivity target) {
    // The one-argument form searches under the window's decor view, so the layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPushHospitalsActivity_ViewBinding(final AddPushHospitalsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view has another type, and the
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvHospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rvHospital'", RecyclerView.class);
    target.edHospital = Utils.findRequiredViewAsType(source, R.id.ed_hospital, "field 'edHospital'", EditText.class);
    target.llTz = Utils.findRequiredViewAsType(source, R.id.ll_tz, "field 'llTz'", LinearLayout.class);
    target.llPushSetting = Utils.findRequiredViewAsType(source, R.id.ll_push_setting, "field 'llPushSetting'", LinearLayout.class);
    target.rlHospitalView = Utils.findRequiredViewAsType(source, R.id.rl_hospital_view, "field 'rlHospitalView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'btAdd'");
    addView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled, so
    // a quick double tap does not run btAdd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAdd();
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
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'btCancel'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'btConfirm'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPushHospitalsActivity target = this.target;
    // A second unbind finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvHospital = null;
    target.edHospital = null;
    target.llTz = null;
    target.llPushSetting = null;
    target.rlHospitalView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // target.
    addView.setOnClickListener(null);
    addView = null;
    backView.setOnClickListener(null);
    backView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
