/*
 * Wires SecondFragment's five view fields to views in a given root and sends clicks on the right
 * title button to the fragment's onClick. Every lookup is required and throws if an id is missing
 * or the view has another type. The right button view is kept in its own field so unbind can
 * remove its listener. unbind nulls the fragment's fields and throws IllegalStateException on a
 * second call, because it clears target first.
 */
package com.sellalin.user.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.NoScrollViewPager;
import com.sellalin.user.view.customview.tabsegment.TabSegment;

public class SecondFragment_ViewBinding implements Unbinder {
  private SecondFragment target;

  private View viewTitleRightImgBtn;

  @UiThread
  public SecondFragment_ViewBinding(final SecondFragment target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.titlePage, "field 'tabLayout'", TabSegment.class);
    view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onClick'");
    target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
    viewTitleRightImgBtn = view;
    // The debounced listener calls onClick, whose switch handles only this button's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.pager = null;
    target.tabLayout = null;
    target.rightImgBtn = null;
    target.layout = null;

    // Detaching the listener drops the view's reference to the fragment that the anonymous
    // listener captured.
    viewTitleRightImgBtn.setOnClickListener(null);
    viewTitleRightImgBtn = null;
  }
}
