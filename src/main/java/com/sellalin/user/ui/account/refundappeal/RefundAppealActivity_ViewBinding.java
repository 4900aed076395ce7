/*
 * Binds RefundAppealActivity's three view fields to the layout by id. It also attaches a debounced
 * click listener on ll_back that calls btBack(). unbind() clears those fields and the listener,
 * and throws if it is called twice.
 */
package com.sellalin.user.ui.account.refundappeal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.TabPageIndicator;

public class RefundAppealActivity_ViewBinding implements Unbinder {
  private RefundAppealActivity target;

  /**
   * ll_back has no field in the activity, so this is the only reference kept to it. unbind() uses
   * it to remove the listener.
   */
  private View viewBack;

  @UiThread
  public RefundAppealActivity_ViewBinding(RefundAppealActivity target) {
    // Decor view as search root; the required lookups throw if the layout has not been set yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundAppealActivity_ViewBinding(final RefundAppealActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabLayout'", TabPageIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The description names only the method because no activity field is bound for this id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'btBack'");
    viewBack = view;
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
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tabLayout = null;
    target.vp = null;

    // The listener captures target, so it is removed to stop the view keeping the activity
    // reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
