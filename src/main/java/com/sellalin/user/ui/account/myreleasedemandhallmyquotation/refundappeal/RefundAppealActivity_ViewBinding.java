/*
 * Binds RefundAppealActivity's title, tab indicator, ViewPager and back button by id under a root
 * view. Each view is required, and a click on the back button calls the activity's btBack. unbind
 * nulls those fields and detaches the listener, and a second call throws.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.TabPageNeedsIndicator;

public class RefundAppealActivity_ViewBinding implements Unbinder {
  private RefundAppealActivity target;

  private View btBackView;

  @UiThread
  public RefundAppealActivity_ViewBinding(RefundAppealActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundAppealActivity_ViewBinding(final RefundAppealActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.tvTitle is absent or is not a TextView; the quoted string names the field in
    // that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabLayout'", TabPageNeedsIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The back button needs only to exist, not a specific type, because it is used just for
    // clicks.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'btBack'");
    btBackView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables, so a quick
    // double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAppealActivity target = this.target;
    // target is set to null on the first unbind, so a repeated call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.tabLayout = null;
    target.vp = null;

    // Clearing the listener drops the closure's reference to the activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
