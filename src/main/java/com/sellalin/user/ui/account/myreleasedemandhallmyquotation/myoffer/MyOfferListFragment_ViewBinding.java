/*
 * Connects MyOfferListFragment's three view fields to the views with matching ids in the given
 * root view, and clears them again on unbind.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MyOfferListFragment_ViewBinding implements Unbinder {
  private MyOfferListFragment target;

  @UiThread
  public MyOfferListFragment_ViewBinding(MyOfferListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another view type. The quoted
    // field name is used in that error message.
    target.llNoDate = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNoDate'", LinearLayout.class);
    target.rcNeedsLit = Utils.findRequiredViewAsType(source, R.id.rc_needs_list, "field 'rcNeedsLit'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOfferListFragment target = this.target;
    // A second unbind call throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoDate = null;
    target.rcNeedsLit = null;
    target.swipeRefreshLayout = null;
  }
}
