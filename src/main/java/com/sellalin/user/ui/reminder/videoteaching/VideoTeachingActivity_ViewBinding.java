/*
 * Binds VideoTeachingActivity's title text and third video image into its fields. It attaches
 * debounced click listeners that forward taps on tiles one and two and on the back button to
 * btVideoOne, btVideoTwo and btBack. The clicked views are kept in fields only so that unbind can
 * detach their listeners. All lookups are required and fail at bind time if an id is missing.
 */
package com.sellalin.user.ui.reminder.videoteaching;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class VideoTeachingActivity_ViewBinding implements Unbinder {
  private VideoTeachingActivity target;

  private View viewVideoOne;

  private View viewVideoTwo;

  private View viewBack;

  @UiThread
  public VideoTeachingActivity_ViewBinding(VideoTeachingActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTeachingActivity_ViewBinding(final VideoTeachingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'tvTitle'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_video_three, "field 'ivThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_one, "method 'btVideoOne'");
    viewVideoOne = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start
    // WebViewActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btVideoOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_two, "method 'btVideoTwo'");
    viewVideoTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btVideoTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'btBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTeachingActivity target = this.target;
    // Bindings can be cleared only once. A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivThree = null;

    // Detaches the three annotation-wired listeners. ivThree's clickListener was set by the
    // activity itself and is not one of them.
    viewVideoOne.setOnClickListener(null);
    viewVideoOne = null;
    viewVideoTwo.setOnClickListener(null);
    viewVideoTwo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
