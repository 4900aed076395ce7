/*
 * Binds DemandHallFragment's recyclerView and swipeRefreshLayout from the given root view, and
 * routes clicks on the list view to onViewClicked through a debouncing listener. unbind clears
 * both fields and the click listener, and a second call to it throws IllegalStateException.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class DemandHallFragment_ViewBinding implements Unbinder {
  private DemandHallFragment target;

  /**
   * Keeps a reference to the list view, so unbind can still remove its click listener after the
   * fragment's field has been cleared.
   */
  private View view2131297294;

  @UiThread
  public DemandHallFragment_ViewBinding(final DemandHallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, with a message naming the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.sellalin.user.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandHallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    view2131297294.setOnClickListener(null);
    view2131297294 = null;
  }
}
