/*
 * Binds OrderActivity's return button, pager and two-tab header views by id, and sends clicks on
 * the return button, the right image button and both tab layouts to its onclick. The right image
 * button and the tab layouts are looked up only to attach listeners, so no activity field receives
 * them and this class holds their only references for unbind. unbind may be called once, after
 * which both the activity's view fields and this object's view fields are null.
 */
package com.sellalin.user.ui.third;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.NoScrollViewPager;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View returnBtnView;

  private View rightImgBtnView;

  private View tabLayout1;

  private View tabLayout2;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
    target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
    target.itemTxt1 = Utils.findRequiredViewAsType(source, R.id.tab_item_txt1, "field 'itemTxt1'", TextView.class);
    target.itemLine1 = Utils.findRequiredView(source, R.id.tab_item_line1, "field 'itemLine1'");
    target.itemTxt2 = Utils.findRequiredViewAsType(source, R.id.tab_item_txt2, "field 'itemTxt2'", TextView.class);
    target.itemLine2 = Utils.findRequiredView(source, R.id.tab_item_line2, "field 'itemLine2'");
    // The right image button gets no activity field here, and its description names only the
    // method, so a missing id is reported against onclick.
    view = Utils.findRequiredView(source, R.id.title_right_img_btn, "method 'onclick'");
    rightImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Tab layout clicks go to the same onclick, which switches pages according to the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.tab_layout1, "method 'onclick'");
    tabLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_layout2, "method 'onclick'");
    tabLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a repeat call hits the IllegalStateException
    // and never reaches the listener views that the first call already nulled.
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.pager = null;
    target.itemTxt1 = null;
    target.itemLine1 = null;
    target.itemTxt2 = null;
    target.itemLine2 = null;

    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    rightImgBtnView.setOnClickListener(null);
    rightImgBtnView = null;
    tabLayout1.setOnClickListener(null);
    tabLayout1 = null;
    tabLayout2.setOnClickListener(null);
    tabLayout2 = null;
  }
}
