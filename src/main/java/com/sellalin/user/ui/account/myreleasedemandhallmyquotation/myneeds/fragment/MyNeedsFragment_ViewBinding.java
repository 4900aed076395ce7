/*
 * Connects MyNeedsFragment's fields to views in an inflated layout and sends taps on the release
 * text to the fragment's onViewClicked, then reverses both in unbind. The constructor looks up
 * each view by id and casts it to the field's type, and ButterKnife's Utils throws if a required
 * view is missing or has another type. unbind may be called only once per binding.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MyNeedsFragment_ViewBinding implements Unbinder {
  private MyNeedsFragment target;

  /**
   * Kept apart from target.tvRelease so that unbind can still reach the view and remove its
   * listener after the fragment's fields are cleared.
   */
  private View viewTvRelease;

  @UiThread
  public MyNeedsFragment_ViewBinding(final MyNeedsFragment target, View source) {
    this.target = target;

    View view;
    target.llNoDate = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNoDate'", LinearLayout.class);
    target.rcNeedsLit = Utils.findRequiredViewAsType(source, R.id.rc_needs_list, "field 'rcNeedsLit'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    viewTvRelease = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNeedsFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoDate = null;
    target.rcNeedsLit = null;
    target.swipeRefreshLayout = null;
    target.tvRelease = null;

    viewTvRelease.setOnClickListener(null);
    viewTvRelease = null;
  }
}
