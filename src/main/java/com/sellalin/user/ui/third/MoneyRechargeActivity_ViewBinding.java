/*
 * Connects MoneyRechargeActivity's annotated fields and its onclick handler to the views in its
 * layout. The constructor finds each required view by id, casts it, and stores it on the target.
 * For the return, clear and submit views it also installs a debouncing click listener that
 * forwards to target.onclick, and it keeps those views so that unbind can detach the listeners.
 * unbind nulls every field it set and can run only once.
 */
package com.sellalin.user.ui.third;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MoneyRechargeActivity_ViewBinding implements Unbinder {
  private MoneyRechargeActivity target;

  /**
   * These references exist only so unbind can remove the click listeners it installed on them.
   */
  private View returnBtnView;

  private View rechargeAmountClearView;

  private View rechargeAmountBtnView;

  @UiThread
  public MoneyRechargeActivity_ViewBinding(final MoneyRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
    target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    returnBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding. All three
    // clickable views share onclick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Views without a click binding are found and cast in one step, and no reference to them is
    // kept.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.rechargeItem1Txt = Utils.findRequiredViewAsType(source, R.id.recharge_item1_txt, "field 'rechargeItem1Txt'", TextView.class);
    target.rechargeItem2Txt = Utils.findRequiredViewAsType(source, R.id.recharge_item2_txt, "field 'rechargeItem2Txt'", TextView.class);
    target.rechargeItem3Txt = Utils.findRequiredViewAsType(source, R.id.recharge_item3_txt, "field 'rechargeItem3Txt'", TextView.class);
    target.rechargeItem4Txt = Utils.findRequiredViewAsType(source, R.id.recharge_item4_txt, "field 'rechargeItem4Txt'", TextView.class);
    target.rechargeItem5Img = Utils.findRequiredViewAsType(source, R.id.recharge_item5_img, "field 'rechargeItem5Img'", ImageView.class);
    target.rechargeItem6Txt = Utils.findRequiredViewAsType(source, R.id.recharge_item6_txt, "field 'rechargeItem6Txt'", TextView.class);
    target.rechargeAmountTxt = Utils.findRequiredViewAsType(source, R.id.recharge_amount_txt, "field 'rechargeAmountTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recharge_amount_clear, "field 'rechargeAmountClear' and method 'onclick'");
    target.rechargeAmountClear = Utils.castView(view, R.id.recharge_amount_clear, "field 'rechargeAmountClear'", ImageButton.class);
    rechargeAmountClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.rechargeAmountTips = Utils.findRequiredViewAsType(source, R.id.recharge_amount_tips, "field 'rechargeAmountTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_amount_btn, "field 'rechargeAmountBtn' and method 'onclick'");
    target.rechargeAmountBtn = Utils.castView(view, R.id.recharge_amount_btn, "field 'rechargeAmountBtn'", TextView.class);
    rechargeAmountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.rechargeBody = Utils.findRequiredViewAsType(source, R.id.recharge_body, "field 'rechargeBody'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MoneyRechargeActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, which is what makes the check above catch any later call.
    this.target = null;

    target.returnBtn = null;
    target.titleTxt = null;
    target.rechargeItem1Txt = null;
    target.rechargeItem2Txt = null;
    target.rechargeItem3Txt = null;
    target.rechargeItem4Txt = null;
    target.rechargeItem5Img = null;
    target.rechargeItem6Txt = null;
    target.rechargeAmountTxt = null;
    target.rechargeAmountClear = null;
    target.rechargeAmountTips = null;
    target.rechargeAmountBtn = null;
    target.rechargeBody = null;

    // Removing the listeners drops their captured reference to the activity.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    rechargeAmountClearView.setOnClickListener(null);
    rechargeAmountClearView = null;
    rechargeAmountBtnView.setOnClickListener(null);
    rechargeAmountBtnView = null;
  }
}
