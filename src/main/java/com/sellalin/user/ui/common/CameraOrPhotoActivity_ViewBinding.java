/*
 * Connects the chooser layout to CameraOrPhotoActivity. The constructor looks up the four
 * clickable views by id and forwards each click to onclick. It keeps the views so that unbind can
 * remove the listeners and drop every reference. unbind may run only once.
 */
package com.sellalin.user.ui.common;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class CameraOrPhotoActivity_ViewBinding implements Unbinder {
  private CameraOrPhotoActivity target;

  private View clearLayoutView;

  private View cameraBtnView;

  private View photoBtnView;

  private View clearLayoutBtnView;

  @UiThread
  public CameraOrPhotoActivity_ViewBinding(final CameraOrPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and its error message names the
    // 'onclick' method.
    view = Utils.findRequiredView(source, R.id.clear_layout, "method 'onclick'");
    clearLayoutView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraor_xiangji_btn, "method 'onclick'");
    cameraBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_xiangce_btn, "method 'onclick'");
    photoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_layout_btn, "method 'onclick'");
    clearLayoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraOrPhotoActivity target = this.target;
    // A null target means unbind already ran, so a second call fails immediately.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so the check above catches any repeat call.
    this.target = null;

    clearLayoutView.setOnClickListener(null);
    clearLayoutView = null;
    cameraBtnView.setOnClickListener(null);
    cameraBtnView = null;
    photoBtnView.setOnClickListener(null);
    photoBtnView = null;
    clearLayoutBtnView.setOnClickListener(null);
    clearLayoutBtnView = null;
  }
}
