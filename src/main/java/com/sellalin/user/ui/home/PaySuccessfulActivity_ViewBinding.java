/*
 * Binds PaySuccessfulActivity's fields to views under the given root and forwards clicks on the
 * return, right title and result buttons to its onclick. unbind nulls the fields and detaches the
 * three listeners, and it may run only once.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class PaySuccessfulActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, which uses it to detect a repeated unbind.
   */
  private PaySuccessfulActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View returnBtnView;
  private View rightImgBtnView;
  private View paySuccessfulBtnView;

  @UiThread
  public PaySuccessfulActivity_ViewBinding(PaySuccessfulActivity target, View view) {
    this.target = target;

    View view1;
    // Each required lookup throws IllegalStateException with this description if the id is
    // missing, and castView rejects a view of the wrong class.
    view1 = Utils.findRequiredView(view, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
    target.returnBtn = Utils.castView(view1, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    returnBtnView = view1;
    // Passes the clicked view on so onclick can branch on its id; debouncing discards a rapid
    // repeat click.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(view, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onclick'");
    target.rightImgBtn = Utils.castView(view1, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
    rightImgBtnView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // Display-only views get no listener and are not tracked for unbinding.
    target.payTipsTitle = Utils.findRequiredViewAsType(view, R.id.pay_tips_title, "field 'payTipsTitle'", TextView.class);
    target.payTipsTxt = Utils.findRequiredViewAsType(view, R.id.pay_tips_txt, "field 'payTipsTxt'", TextView.class);
    target.payOutpatientTips = Utils.findRequiredViewAsType(view, R.id.pay_outpatient_tips, "field 'payOutpatientTips'", TextView.class);
    target.payDepartmentTips = Utils.findRequiredViewAsType(view, R.id.pay_department_tips, "field 'payDepartmentTips'", LinearLayout.class);
    view1 = Utils.findRequiredView(view, R.id.paysuccessful_btn, "field 'paySuccessfulBtn' and method 'onclick'");
    target.paySuccessfulBtn = Utils.castView(view1, R.id.paysuccessful_btn, "field 'paySuccessfulBtn'", Button.class);
    paySuccessfulBtnView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessfulActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.titleTxt = null;
    target.rightImgBtn = null;
    target.payTipsTitle = null;
    target.payTipsTxt = null;
    target.payOutpatientTips = null;
    target.payDepartmentTips = null;
    target.paySuccessfulBtn = null;

    // Detaching the listeners releases the references they hold to the activity.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    rightImgBtnView.setOnClickListener(null);
    rightImgBtnView = null;
    paySuccessfulBtnView.setOnClickListener(null);
    paySuccessfulBtnView = null;
  }
}
