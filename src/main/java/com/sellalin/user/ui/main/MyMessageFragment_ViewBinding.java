/*
 * Butter Knife binding for MyMessageFragment: the constructor fills the list, refresh layout and
 * empty-state fields from the inflated view and sends iv_scan clicks to btScan through a
 * debouncing listener. unbind clears those fields and the click listener, and it may run only once
 * per binding.
 */
package com.sellalin.user.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class MyMessageFragment_ViewBinding implements Unbinder {
  private MyMessageFragment target;

  private View scanView;

  @UiThread
  public MyMessageFragment_ViewBinding(final MyMessageFragment target, View source) {
    this.target = target;

    View view;
    // The list's id is read from the imported picture-library R, while the other ids come from the
    // app's R.
    target.rvMyMessage = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMyMessage'", RecyclerView.class);
    target.rfLayout = Utils.findRequiredViewAsType(source, com.sellalin.user.R.id.refreshLayout, "field 'rfLayout'", SwipeRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, com.sellalin.user.R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.sellalin.user.R.id.iv_scan, "method 'btScan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageFragment target = this.target;
    // Because target is set to null here, a second call to unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyMessage = null;
    target.rfLayout = null;
    target.llNoData = null;

    scanView.setOnClickListener(null);
    scanView = null;
  }
}
