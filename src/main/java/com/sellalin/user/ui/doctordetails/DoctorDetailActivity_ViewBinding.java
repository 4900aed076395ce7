/*
 * Connects a DoctorDetailActivity to its layout. It stores the found views into the activity's
 * fields and attaches debounced click listeners that call btBack or btWz. Each clickable view is
 * kept in a field of this class so that unbind can detach its listener. unbind clears the
 * activity's view fields and these references, and it may be called only once per binding.
 */
package com.sellalin.user.ui.doctordetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  private DoctorDetailActivity target;

  private View btBackView;

  private View btNextView;

  private View btWzView;

  @UiThread
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    // The window's decor view is the root from which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type. The
    // quoted field name is used in that failure's message.
    target.tvMyPatient = Utils.findRequiredViewAsType(source, R.id.tv_my_patient, "field 'tvMyPatient'", TextView.class);
    target.tvZxNum = Utils.findRequiredViewAsType(source, R.id.tv_zx_num, "field 'tvZxNum'", TextView.class);
    target.tvCfjNum = Utils.findRequiredViewAsType(source, R.id.tv_cfj_num, "field 'tvCfjNum'", TextView.class);
    target.rvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'rvEvaluation'", RecyclerView.class);
    target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'btBack'");
    btBackView = view;
    // DebouncingOnClickListener ignores a repeated click that comes before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
    // tv_next and tv_wz both call btWz, but each view keeps its own listener and stored reference.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'btWz'");
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btWz();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wz, "method 'btWz'");
    btWzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btWz();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDetailActivity target = this.target;
    // A second call to unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyPatient = null;
    target.tvZxNum = null;
    target.tvCfjNum = null;
    target.rvEvaluation = null;
    target.tvCs = null;

    // Removing the listener before dropping the view stops the view from keeping the activity
    // reachable through the listener.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    btWzView.setOnClickListener(null);
    btWzView = null;
  }
}
