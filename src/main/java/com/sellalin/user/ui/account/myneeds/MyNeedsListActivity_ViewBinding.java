/*
 * Binds MyNeedsListActivity's title, tab indicator and pager fields to their views by id, and
 * routes bt_back taps to btBack through ButterKnife's debouncing listener. The constructor fills
 * the fields; unbind clears them and the click listener, and may run only once per binding.
 */
package com.sellalin.user.ui.account.myneeds;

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

public class MyNeedsListActivity_ViewBinding implements Unbinder {
  private MyNeedsListActivity target;

  private View backView;

  @UiThread
  public MyNeedsListActivity_ViewBinding(MyNeedsListActivity target) {
    // Searching from the window's decor view lets the lookups reach every view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNeedsListActivity_ViewBinding(final MyNeedsListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when an id is absent or its view is not of the stated
    // class, naming the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabLayout'", TabPageIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    backView = view;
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
    MyNeedsListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tabLayout = null;
    target.vp = null;

    // Dropping the listener removes the view's hold on the anonymous class that captured the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
