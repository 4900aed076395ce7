/*
 * Wires the views of SimpleHomeActivity. The constructor looks up three required views and stores
 * them in the activity's fields. It then attaches a debouncing click listener to each of eleven
 * tappable views, and every listener forwards to SimpleHomeActivity.onClick. The eleven views are
 * kept in fields so unbind can detach their listeners and drop each reference. unbind may succeed
 * only once.
 */
package com.sellalin.user.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class SimpleHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private SimpleHomeActivity target;

  /**
   * Held only so unbind can remove this view's listener; the ten fields below serve the same
   * purpose.
   */
  private View viewSimpleMsgLayout;

  private View viewSimpleSwitchLayout;

  private View viewSimpleUserdetailLayout;

  private View viewSimpleItemLayout1;

  private View viewSimpleItemLayout2;

  private View viewSimpleItemLayout3;

  private View viewSimpleItemLayout4;

  private View viewSimpleItemLayout5;

  private View viewSimpleItemLayout6;

  private View viewSimpleItemLayout7;

  private View viewSimpleItemLayout8;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws an exception naming the field if the
   * id is absent from source or the view has another type, so a layout that drops one of these ids
   * breaks the screen's creation.
   */
  @UiThread
  public SimpleHomeActivity_ViewBinding(final SimpleHomeActivity target, View source) {
    this.target = target;

    View view;
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.simpleUserImg = Utils.findRequiredViewAsType(source, R.id.simple_user_img, "field 'simpleUserImg'", ImageView.class);
    target.simpleNameTxt = Utils.findRequiredViewAsType(source, R.id.simple_name_txt, "field 'simpleNameTxt'", TextView.class);
    // The local view is reused for each clickable id. The description string names onClick in the
    // error raised if the id is not found.
    view = Utils.findRequiredView(source, R.id.simple_msg_layout, "method 'onClick'");
    viewSimpleMsgLayout = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once. The tapped view reaches onClick as p0,
    // which is how the switch on its id works.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_switch_layout, "method 'onClick'");
    viewSimpleSwitchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_userdetail_layout, "method 'onClick'");
    viewSimpleUserdetailLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_item_layout1, "method 'onClick'");
    viewSimpleItemLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_item_layout2, "method 'onClick'");
    viewSimpleItemLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_item_layout3, "method 'onClick'");
    viewSimpleItemLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_item_layout4, "method 'onClick'");
    viewSimpleItemLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_item_layout5, "method 'onClick'");
    viewSimpleItemLayout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_item_layout6, "method 'onClick'");
    viewSimpleItemLayout6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_item_layout7, "method 'onClick'");
    viewSimpleItemLayout7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_item_layout8, "method 'onClick'");
    viewSimpleItemLayout8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    SimpleHomeActivity target = this.target;
    // Guards against a double unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they stop referencing the view tree.
    target.swiperefresh = null;
    target.simpleUserImg = null;
    target.simpleNameTxt = null;

    // Detaching each listener releases that listener's reference to the activity before the field
    // is cleared.
    viewSimpleMsgLayout.setOnClickListener(null);
    viewSimpleMsgLayout = null;
    viewSimpleSwitchLayout.setOnClickListener(null);
    viewSimpleSwitchLayout = null;
    viewSimpleUserdetailLayout.setOnClickListener(null);
    viewSimpleUserdetailLayout = null;
    viewSimpleItemLayout1.setOnClickListener(null);
    viewSimpleItemLayout1 = null;
    viewSimpleItemLayout2.setOnClickListener(null);
    viewSimpleItemLayout2 = null;
    viewSimpleItemLayout3.setOnClickListener(null);
    viewSimpleItemLayout3 = null;
    viewSimpleItemLayout4.setOnClickListener(null);
    viewSimpleItemLayout4 = null;
    viewSimpleItemLayout5.setOnClickListener(null);
    viewSimpleItemLayout5 = null;
    viewSimpleItemLayout6.setOnClickListener(null);
    viewSimpleItemLayout6 = null;
    viewSimpleItemLayout7.setOnClickListener(null);
    viewSimpleItemLayout7 = null;
    viewSimpleItemLayout8.setOnClickListener(null);
    viewSimpleItemLayout8 = null;
  }
}
