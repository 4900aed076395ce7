/*
 * ButterKnife binding for DiseaseListActivity. The constructor looks up each required view in
 * source, assigns it to the matching activity field, and attaches debounced click listeners that
 * forward to onclick for the return and search buttons. unbind reverses this by clearing the
 * fields and detaching those listeners.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.sidebar.SideBar;

public class DiseaseListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private DiseaseListActivity target;

  private View returnBtnView;
  private View searchBtnView;

  @UiThread
  public DiseaseListActivity_ViewBinding(final DiseaseListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
    target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    // Kept so unbind can remove the click listener later.
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.hotRecyclerview = Utils.findRequiredViewAsType(source, R.id.hotdisease_recyclerview, "field 'hotRecyclerview'", RecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.disease_top_layout, "field 'topLayout'", LinearLayout.class);
    // The search layout is only a click target and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.search_btn_layout, "method 'onclick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseaseListActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.recyclerview = null;
    target.dialog = null;
    target.sidebar = null;
    target.swiperefresh = null;
    target.hotRecyclerview = null;
    target.topLayout = null;

    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
