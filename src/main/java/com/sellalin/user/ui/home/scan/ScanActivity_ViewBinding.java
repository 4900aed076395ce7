/*
 * Does the same binding for ScanActivity: it fills tvTitle and rlRightText, sends clicks on
 * rl_right_text to btPhoto and clicks on bt_back to back, and clears all of this in unbind. The
 * one-argument constructor binds against the activity's decor view. A missing or wrongly typed
 * view makes the constructor throw.
 */
package com.sellalin.user.ui.home.scan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * These fields keep the clickable views so their listeners can be removed in unbind.
   */
  private View rlRightTextView;
  private View backView;

  public ScanActivity_ViewBinding(ScanActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right_text, "field 'rlRightText' and method 'btPhoto'");
    target.rlRightText = Utils.castView(view, R.id.rl_right_text, "field 'rlRightText'", RelativeLayout.class);
    rlRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btPhoto();
      }
    });
    // bt_back is bound only to a method, so the view is not cast or assigned to the target.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlRightText = null;

    // Clearing the listeners drops the anonymous classes that capture target.
    rlRightTextView.setOnClickListener(null);
    rlRightTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
