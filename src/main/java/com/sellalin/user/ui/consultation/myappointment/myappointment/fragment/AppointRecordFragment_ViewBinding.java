/*
 * Finds the fragment's recycler view, swipe layout and no-data layout under a root view and
 * assigns them to the fragment's fields. unbind clears those fields and may be called only once.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class AppointRecordFragment_ViewBinding implements Unbinder {
  private AppointRecordFragment target;

  @UiThread
  public AppointRecordFragment_ViewBinding(AppointRecordFragment target, View source) {
    this.target = target;

    // This R is the imported picture library's R, so the list is found by that library's
    // recyclerView id; the other two views use the app's R.
    target.rcRecord = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rcRecord'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, com.sellalin.user.R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
    target.llNoDate = Utils.findRequiredViewAsType(source, com.sellalin.user.R.id.ll_nodata, "field 'llNoDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointRecordFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcRecord = null;
    target.swLayout = null;
    target.llNoDate = null;
  }
}
