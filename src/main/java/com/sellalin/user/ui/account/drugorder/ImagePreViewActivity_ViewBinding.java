/*
 * Connects ImagePreViewActivity to its layout. It finds the back row, title, pager and page label
 * by id and assigns them to the activity's fields. Clicks on the back row go to onViewClicked
 * through a debounced listener. unbind clears those fields and the listener, and it throws if
 * called twice.
 */
package com.sellalin.user.ui.account.drugorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class ImagePreViewActivity_ViewBinding implements Unbinder {
  private ImagePreViewActivity target;

  private View viewBack;

  @UiThread
  public ImagePreViewActivity_ViewBinding(ImagePreViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreViewActivity_ViewBinding(final ImagePreViewActivity target, View source) {
    this.target = target;

    View view;
    // The back row is both a field and a click target. It is found once as a plain View, cast for
    // the llBack field, and kept as viewBack for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'vpager'", ViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.vpager = null;
    target.tvPage = null;

    // Only the back row has a listener to remove; the other three views are plain field bindings.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
