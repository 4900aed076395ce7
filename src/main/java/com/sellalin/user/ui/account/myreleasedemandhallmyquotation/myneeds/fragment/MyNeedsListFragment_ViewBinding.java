/*
 * Connects MyNeedsListFragment's indicator, pager and release image to views in its layout, and
 * sends taps on the release image to onViewClicked, which opens the business-type dialog. Each
 * lookup throws if the id is missing or the view has another type. unbind clears the three fields
 * and the listener, and throws if it is called a second time.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.TabPageNeedsIndicator;

public class MyNeedsListFragment_ViewBinding implements Unbinder {
  private MyNeedsListFragment target;

  /**
   * Held so that unbind can detach the click listener after target.ivRelease is set to null.
   */
  private View viewIvRelease;

  @UiThread
  public MyNeedsListFragment_ViewBinding(final MyNeedsListFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabLayout'", TabPageNeedsIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'onViewClicked'");
    target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    viewIvRelease = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two dialogs.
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
    MyNeedsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.ivRelease = null;

    viewIvRelease.setOnClickListener(null);
    viewIvRelease = null;
  }
}
