/*
 * Connects ArticleListActivity's annotated fields to the views found in the inflated layout and
 * forwards taps on the return and right title buttons to its onclick method. The constructor fails
 * at once if a view id is missing or has the wrong type. unbind clears every field and listener
 * the constructor set and may run only once, since a second call throws IllegalStateException.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  /**
   * Kept so unbind can detach the click listener from this view after the activity's field has
   * been cleared.
   */
  private View returnBtnView;

  private View rightImgBtnView;

  @UiThread
  public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
    target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    returnBtnView = view;
    // The debouncing listener drops rapid repeat taps before they reach onclick, and both title
    // buttons share that one entry point.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onclick'");
    target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
    rightImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call throw.
    this.target = null;

    target.returnBtn = null;
    target.titleTxt = null;
    target.rightImgBtn = null;
    target.recyclerview = null;
    target.swiperefresh = null;

    // Listeners are removed so the views stop holding the activity through the anonymous classes
    // that captured target.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    rightImgBtnView.setOnClickListener(null);
    rightImgBtnView = null;
  }
}
