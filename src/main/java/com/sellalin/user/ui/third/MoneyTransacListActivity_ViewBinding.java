/*
 * Looks up each view of the activity's layout by id in the constructor, stores typed references
 * into the activity's package-visible fields, and attaches a click listener to each clickable
 * view. Views that carry a listener are also kept in this object's own fields, because unbind
 * needs them to detach those listeners after the activity's fields are cleared. A missing id or a
 * view of the wrong type makes the ButterKnife Utils calls throw during construction, and the
 * error names the field or method from the description string.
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

/**
 * Wires MoneyTransacListActivity's views by id and sends clicks on the return button, the service
 * button and the three tab layouts to its onclick. Bind on the UI thread and unbind only once.
 */
public class MoneyTransacListActivity_ViewBinding implements Unbinder {
  private MoneyTransacListActivity target;

  private View returnBtnView;

  private View rightImgBtnView;

  /**
   * The tab layouts have no field on the activity, so these references exist only so that unbind
   * can remove their listeners.
   */
  private View tabLayout1;

  private View tabLayout2;

  private View tabLayout3;

  @UiThread
  public MoneyTransacListActivity_ViewBinding(MoneyTransacListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // same view is needed both as the typed field and as the plain View that receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
    target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    returnBtnView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap reaches onclick
    // once. Every listener here calls the same onclick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onclick'");
    target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
    rightImgBtnView = view;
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
    target.itemTxt3 = Utils.findRequiredViewAsType(source, R.id.tab_item_txt3, "field 'itemTxt3'", TextView.class);
    target.itemLine3 = Utils.findRequiredView(source, R.id.tab_item_line3, "field 'itemLine3'");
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
    view = Utils.findRequiredView(source, R.id.tab_layout3, "method 'onclick'");
    tabLayout3 = view;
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
    // target is copied and this.target is nulled before any clearing, so a second unbind fails at
    // the check instead of touching the views a second time.
    MoneyTransacListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.titleTxt = null;
    target.rightImgBtn = null;
    target.pager = null;
    target.itemTxt1 = null;
    target.itemLine1 = null;
    target.itemTxt2 = null;
    target.itemLine2 = null;
    target.itemTxt3 = null;
    target.itemLine3 = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    rightImgBtnView.setOnClickListener(null);
    rightImgBtnView = null;
    tabLayout1.setOnClickListener(null);
    tabLayout1 = null;
    tabLayout2.setOnClickListener(null);
    tabLayout2 = null;
    tabLayout3.setOnClickListener(null);
    tabLayout3 = null;
  }
}
