/*
 * Butter Knife binding for AppointmentSuccessActivity. The constructor looks up the two TextViews
 * and attaches debounced click listeners that call tvWatch and btBack. It keeps the clicked views
 * so unbind can detach their listeners. unbind clears everything once; a second call throws
 * because target is already null.
 */
package com.sellalin.user.ui.consultation.myappointment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class AppointmentSuccessActivity_ViewBinding implements Unbinder {
  private AppointmentSuccessActivity target;

  private View tvWatchView;

  private View btBackView;

  @UiThread
  public AppointmentSuccessActivity_ViewBinding(AppointmentSuccessActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSuccessActivity_ViewBinding(final AppointmentSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // findRequiredView throws an IllegalStateException naming the quoted method when the id is
    // absent, so the layout must contain both tv_watch and bt_back.
    view = Utils.findRequiredView(source, R.id.tv_watch, "method 'tvWatch'");
    tvWatchView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread runs, so a double tap calls tvWatch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvWatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    btBackView = view;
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
    AppointmentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so it serves as the flag that the bindings are gone.
    this.target = null;

    target.tv_title = null;
    target.tvSign = null;

    // Clearing the listeners releases the anonymous classes that capture the activity.
    tvWatchView.setOnClickListener(null);
    tvWatchView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
