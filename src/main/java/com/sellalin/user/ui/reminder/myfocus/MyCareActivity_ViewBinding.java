/*
 * Connects MyCareActivity to its views. The constructor looks up five view fields and wires the
 * care-tip, scan and back clicks to btCareTip, btScan and btBack. unbind reverses every one of
 * these steps. The one-argument form searches the decor view, so the content view must already be
 * set.
 */
package com.sellalin.user.ui.reminder.myfocus;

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

public class MyCareActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields. It is null again once unbind has run.
   */
  private MyCareActivity target;

  /**
   * The three view fields below exist only so unbind can remove their click listeners.
   */
  private View viewCareTip;

  private View viewScan;

  private View viewBack;

  @UiThread
  public MyCareActivity_ViewBinding(MyCareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCareActivity_ViewBinding(final MyCareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Although its id is ll_scan, this is bound as a RelativeLayout, so the layout's view must be
    // a RelativeLayout or binding fails.
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'rlScan'", RelativeLayout.class);
    target.rvMyFlower = Utils.findRequiredViewAsType(source, R.id.rv_my_flower, "field 'rvMyFlower'", RecyclerView.class);
    target.llNoCare = Utils.findRequiredViewAsType(source, R.id.ll_no_care, "field 'llNoCare'", LinearLayout.class);
    // iv_care_tip is both a field and a click target. It is found once, cast to ImageView for the
    // field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_care_tip, "field 'ivCareTip' and method 'btCareTip'");
    target.ivCareTip = Utils.castView(view, R.id.iv_care_tip, "field 'ivCareTip'", ImageView.class);
    viewCareTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btCareTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'btScan'");
    viewScan = view;
    // The debouncing listener drops a rapid second click, on top of the fast-click check inside
    // btScan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
    viewBack = view;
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
    MyCareActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlScan = null;
    target.rvMyFlower = null;
    target.llNoCare = null;
    target.ivCareTip = null;

    // The listeners are removed so the views no longer call back into the finished activity.
    viewCareTip.setOnClickListener(null);
    viewCareTip = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
