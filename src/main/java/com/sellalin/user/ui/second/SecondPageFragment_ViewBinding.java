/*
 * Binds the three views the fragment needs from its inflated layout and clears them again on
 * unbind. ButterKnife.bind in SecondPageFragment returns this object, and onDestroyView calls its
 * unbind.
 */
package com.sellalin.user.ui.second;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class SecondPageFragment_ViewBinding implements Unbinder {
  private SecondPageFragment target;

  @UiThread
  public SecondPageFragment_ViewBinding(SecondPageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.swipeRefresh = null;
    target.progressBar = null;
    target.recyclerview = null;
  }
}
