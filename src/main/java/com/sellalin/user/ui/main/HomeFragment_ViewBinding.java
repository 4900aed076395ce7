/*
 * Binds a HomeFragment's widgets and click handlers from an inflated view tree with ButterKnife,
 * and later undoes that binding. The constructor looks up each required view by resource id and
 * stores typed references straight into the fragment's fields. It also attaches debounced click
 * listeners that call the fragment's bt* methods. The six views that carry listeners are kept in
 * this object's own fields so unbind can detach those listeners. Call unbind once, after
 * construction; a second call throws.
 */
package com.sellalin.user.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.TabPageIndicator;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can clear this view's click listener; the other five View fields below
   * serve the same purpose.
   */
  private View viewLocationCity;

  private View viewShop;

  private View viewFindDoctor;

  private View viewSearch;

  private View viewMoreDoctor;

  private View viewScan;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, or only a listener.
    View view;
    // Each lookup throws if the id is missing from source or the view has a different type; the
    // quoted text names the member in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.reFresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reFresh'", SwipeRefreshLayout.class);
    target.rvHd = Utils.findRequiredViewAsType(source, R.id.rv_hd, "field 'rvHd'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", NestedScrollView.class);
    // Looked up untyped first so the same View can be cast into the field and also given a
    // listener; the description names both members, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity' and method 'btLocationCity'");
    target.tvLocationCity = Utils.castView(view, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    viewLocationCity = view;
    // ButterKnife's debouncing listener ignores a further click until its posted reset runs, so a
    // quick double tap calls btLocationCity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btLocationCity();
      }
    });
    target.llMyDoctor = Utils.findRequiredViewAsType(source, R.id.ll_my_doctor, "field 'llMyDoctor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'btShop'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_doctor, "field 'llFindDoctor' and method 'btFind'");
    target.llFindDoctor = Utils.castView(view, R.id.ll_find_doctor, "field 'llFindDoctor'", LinearLayout.class);
    viewFindDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btFind();
      }
    });
    target.ivZxky = Utils.findRequiredViewAsType(source, R.id.iv_zxky, "field 'ivZxky'", ImageView.class);
    target.ivAxyz = Utils.findRequiredViewAsType(source, R.id.iv_axyz, "field 'ivAxyz'", ImageView.class);
    target.llHuawei = Utils.findRequiredViewAsType(source, R.id.ll_huawei, "field 'llHuawei'", LinearLayout.class);
    // The search box has no fragment field and is bound only for its click, so the lookup
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ed_search, "method 'btSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_doctor, "method 'btMore'");
    viewMoreDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'btScan'");
    viewScan = view;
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
    // The local copy lets the clearing below continue after this.target is nulled, which marks the
    // bindings as cleared.
    HomeFragment target = this.target;
    // A repeated unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.reFresh = null;
    target.rvHd = null;
    target.indicator = null;
    target.vp = null;
    target.scView = null;
    target.tvLocationCity = null;
    target.llMyDoctor = null;
    target.llShop = null;
    target.llFindDoctor = null;
    target.ivZxky = null;
    target.ivAxyz = null;
    target.llHuawei = null;

    // Detaching drops the anonymous listeners, which hold the fragment through target, so these
    // views stop referencing it.
    viewLocationCity.setOnClickListener(null);
    viewLocationCity = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
    viewFindDoctor.setOnClickListener(null);
    viewFindDoctor = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMoreDoctor.setOnClickListener(null);
    viewMoreDoctor = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
