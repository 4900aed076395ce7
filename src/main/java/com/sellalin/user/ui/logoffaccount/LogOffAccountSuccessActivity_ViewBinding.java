/*
 * Binds the success screen's single back icon by id and clears it on unbind; a second unbind
 * throws because target is already null.
 */
package com.sellalin.user.ui.logoffaccount;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class LogOffAccountSuccessActivity_ViewBinding implements Unbinder {
  private LogOffAccountSuccessActivity target;

  @UiThread
  public LogOffAccountSuccessActivity_ViewBinding(LogOffAccountSuccessActivity target) {
    // Takes the decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOffAccountSuccessActivity_ViewBinding(LogOffAccountSuccessActivity target, View source) {
    this.target = target;

    // Fails if iv_back is missing or is not an ImageView, naming field ivBack in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogOffAccountSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
