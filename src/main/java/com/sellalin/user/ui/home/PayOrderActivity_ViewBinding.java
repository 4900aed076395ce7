/*
 * Binds PayOrderActivity's annotated fields to views found by id under the given root and wires
 * each clickable view to the activity's onClick. The constructor must run before any field is
 * used. unbind reverses the binding by nulling every field, detaching listeners and dropping
 * references, and it may run only once. Every lookup is required, so ids and types must match the
 * layout.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value marks the binding as already released.
   */
  private PayOrderActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View returnBtnView;
  private View rightImgBtnView;
  private View payItem1View;
  private View payItem2View;
  private View payItem3View;
  private View payBtnView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target, View view) {
    this.target = target;

    View view1;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, so a missing view fails at bind time instead of later as a null dereference.
    view1 = Utils.findRequiredView(view, R.id.title_return_btn, "field 'returnBtn' and method 'onClick'");
    // castView checks the widget class, so a layout that changes this view to another type fails
    // here.
    target.returnBtn = Utils.castView(view1, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    returnBtnView = view1;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then passes the clicked view on so onClick can switch on its id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views that are not clickable are looked up and type-checked in a single call.
    target.titleTxt = Utils.findRequiredViewAsType(view, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onClick'");
    target.rightImgBtn = Utils.castView(view1, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
    rightImgBtnView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.paySelectIcon1 = Utils.findRequiredViewAsType(view, R.id.pay_select_icon1, "field 'paySelectIcon1'", ImageView.class);
    target.paySelectIcon2 = Utils.findRequiredViewAsType(view, R.id.pay_select_icon2, "field 'paySelectIcon2'", ImageView.class);
    target.paySelectIcon3 = Utils.findRequiredViewAsType(view, R.id.pay_select_icon3, "field 'paySelectIcon3'", ImageView.class);
    target.payPriceTxt = Utils.findRequiredViewAsType(view, R.id.pay_price_txt, "field 'payPriceTxt'", TextView.class);
    target.payMethodTxt = Utils.findRequiredViewAsType(view, R.id.pay_method_txt, "field 'payMethodTxt'", TextView.class);
    target.payBalanceTxt = Utils.findRequiredViewAsType(view, R.id.pay_balance_txt, "field 'payBalanceTxt'", TextView.class);
    target.paydeatilBody = Utils.findRequiredViewAsType(view, R.id.paydeatil_body, "field 'paydeatilBody'", LinearLayout.class);
    view1 = Utils.findRequiredView(view, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view1, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The payment rows are click sources only, not fields, so they are found without a cast.
    view1 = Utils.findRequiredView(view, R.id.pay_item1_layut, "method 'onClick'");
    payItem1View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.pay_item2_layut, "method 'onClick'");
    payItem2View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.pay_item3_layut, "method 'onClick'");
    payItem3View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.titleTxt = null;
    target.rightImgBtn = null;
    target.paySelectIcon1 = null;
    target.paySelectIcon2 = null;
    target.paySelectIcon3 = null;
    target.payPriceTxt = null;
    target.payMethodTxt = null;
    target.payBalanceTxt = null;
    target.paydeatilBody = null;
    target.payBtn = null;

    // Removing the listeners matters because each anonymous listener captures the activity.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    rightImgBtnView.setOnClickListener(null);
    rightImgBtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    payItem1View.setOnClickListener(null);
    payItem1View = null;
    payItem2View.setOnClickListener(null);
    payItem2View = null;
    payItem3View.setOnClickListener(null);
    payItem3View = null;
  }
}
