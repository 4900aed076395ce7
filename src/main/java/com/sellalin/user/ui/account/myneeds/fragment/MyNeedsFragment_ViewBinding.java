/*
 * Connects MyNeedsFragment's three view fields to views found by id in the root view, and clears
 * them again on unbind. Each lookup fails with the field name in its message if the view is
 * missing or has another type. unbind may be called once; a second call throws.
 */
package com.sellalin.user.ui.account.myneeds.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MyNeedsFragment_ViewBinding implements Unbinder {
  private MyNeedsFragment target;

  @UiThread
  public MyNeedsFragment_ViewBinding(MyNeedsFragment target, View source) {
    this.target = target;

    target.llNoDate = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNoDate'", LinearLayout.class);
    target.rcNeedsLit = Utils.findRequiredViewAsType(source, R.id.rc_needs_list, "field 'rcNeedsLit'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNeedsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a second unbind call hit the exception above.
    this.target = null;

    target.llNoDate = null;
    target.rcNeedsLit = null;
    target.swipeRefreshLayout = null;
  }
}
