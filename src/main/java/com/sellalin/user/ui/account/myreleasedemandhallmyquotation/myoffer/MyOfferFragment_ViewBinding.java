/*
 * Connects MyOfferFragment's indicator and pager fields to views in the given root and nulls them
 * in unbind. Each lookup throws if the id is missing or the view has another type. No listeners
 * are set here.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.TabPageNeedsIndicator;

public class MyOfferFragment_ViewBinding implements Unbinder {
  private MyOfferFragment target;

  @UiThread
  public MyOfferFragment_ViewBinding(MyOfferFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabLayout'", TabPageNeedsIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOfferFragment target = this.target;
    // Once the bindings are cleared target is null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
  }
}
