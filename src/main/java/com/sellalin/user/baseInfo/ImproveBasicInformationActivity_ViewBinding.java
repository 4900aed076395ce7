/*
 * Wires ImproveBasicInformationActivity's annotated fields and click methods to views in its
 * layout. The constructor looks up each id, stores the cast view in the activity's field and
 * attaches debounced click listeners that call uploadHead, next and toFinish. unbind clears those
 * fields and listeners.
 */
package com.sellalin.user.baseInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class ImproveBasicInformationActivity_ViewBinding implements Unbinder {
  private ImproveBasicInformationActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View headView;

  private View nextView;

  private View finishView;

  @UiThread
  public ImproveBasicInformationActivity_ViewBinding(ImproveBasicInformationActivity target) {
    // With only the activity given, its window's decor view is the root that every id is searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImproveBasicInformationActivity_ViewBinding(final ImproveBasicInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with this description naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'uploadHead'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.uploadHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.next();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toFinish, "method 'toFinish'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveBasicInformationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.next = null;
    target.tv_title = null;
    target.et_name = null;

    headView.setOnClickListener(null);
    headView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
