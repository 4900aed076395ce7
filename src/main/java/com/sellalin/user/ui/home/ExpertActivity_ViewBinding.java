/*
 * Binds ExpertActivity's title bar and three image views into its fields and wires four click
 * targets to its onclick through debouncing listeners. Two targets are the title buttons, whose
 * views also fill fields; the other two, expert_btn and expert_item_btn, are found only to receive
 * a listener. unbind nulls the fields, detaches all four listeners and can succeed only once.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class ExpertActivity_ViewBinding implements Unbinder {
  private ExpertActivity target;

  private View returnBtnView;

  private View rightImgBtnView;

  /**
   * expert_btn and expert_item_btn have no activity field, so these references are the only way
   * unbind can reach them.
   */
  private View expertBtnView;

  private View expertItemBtnView;

  /**
   * Every lookup is required: a layout missing any of these ids, including the two listener-only
   * buttons, fails with IllegalStateException at bind time.
   */
  @UiThread
  public ExpertActivity_ViewBinding(ExpertActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
    target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onclick'");
    target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
    rightImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.expertItem1 = Utils.findRequiredViewAsType(source, R.id.expert_item_bj1, "field 'expertItem1'", ImageView.class);
    target.expertItemLayut = Utils.findRequiredViewAsType(source, R.id.expert_item_layout, "field 'expertItemLayut'", RelativeLayout.class);
    target.expertItem3 = Utils.findRequiredViewAsType(source, R.id.expert_item_bj3, "field 'expertItem3'", ImageView.class);
    target.expertItem2 = Utils.findRequiredViewAsType(source, R.id.expert_item_bj2, "field 'expertItem2'", ImageView.class);
    // The description names only the method because this view fills no field, and no cast is
    // needed since setOnClickListener exists on View.
    view = Utils.findRequiredView(source, R.id.expert_btn, "method 'onclick'");
    expertBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expert_item_btn, "method 'onclick'");
    expertItemBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call fail the null check instead of detaching the
    // listeners twice.
    ExpertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.titleTxt = null;
    target.rightImgBtn = null;
    target.expertItem1 = null;
    target.expertItemLayut = null;
    target.expertItem3 = null;
    target.expertItem2 = null;

    // Detaching every listener keeps a late tap from reaching onclick after the fields are null.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    rightImgBtnView.setOnClickListener(null);
    rightImgBtnView = null;
    expertBtnView.setOnClickListener(null);
    expertBtnView = null;
    expertItemBtnView.setOnClickListener(null);
    expertItemBtnView = null;
  }
}
