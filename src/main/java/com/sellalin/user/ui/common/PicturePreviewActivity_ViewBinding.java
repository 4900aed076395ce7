/*
 * Fills the viewer's counter text, pager and progress bar fields from the layout, checking each
 * view's type. unbind sets the fields back to null and may run only once.
 */
package com.sellalin.user.ui.common;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.photoview.HackyViewPager;

public class PicturePreviewActivity_ViewBinding implements Unbinder {
  private PicturePreviewActivity target;

  @UiThread
  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of a different class.
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.photo_count_txt, "field 'countTxt'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.photo_view_pager, "field 'mViewPager'", HackyViewPager.class);
    target.photoPro = Utils.findRequiredViewAsType(source, R.id.photo_progress, "field 'photoPro'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturePreviewActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.countTxt = null;
    target.mViewPager = null;
    target.photoPro = null;
  }
}
