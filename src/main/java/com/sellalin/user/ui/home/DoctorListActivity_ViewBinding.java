/*
 * Binds DoctorListActivity's title bar, RecyclerView and SwipeRefreshLayout from its layout into
 * the activity's fields, and routes the two title buttons' clicks to onclick through debouncing
 * listeners. unbind clears those fields and listeners and can succeed only once; a second call
 * throws.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class DoctorListActivity_ViewBinding implements Unbinder {
  private DoctorListActivity target;

  /**
   * Kept only so unbind can detach the listeners after the activity's fields are nulled.
   */
  private View returnBtnView;

  private View rightImgBtnView;

  @UiThread
  public DoctorListActivity_ViewBinding(DoctorListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException here, naming the field from
    // the description string.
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
    // The list and refresh views get no listener here; the activity wires their callbacks in
    // initView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes the null check reject a second unbind.
    DoctorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.titleTxt = null;
    target.rightImgBtn = null;
    target.recyclerview = null;
    target.swiperefresh = null;

    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    rightImgBtnView.setOnClickListener(null);
    rightImgBtnView = null;
  }
}
