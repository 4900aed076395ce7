/*
 * Connects DepartmentActivity's nine annotated fields to views in the inflated layout and sends
 * taps from four views into its single onclick method: the two title buttons, the consult button
 * and the change-one layout. The consult button and the change-one layout are looked up only to
 * attach listeners and have no field in the activity. A missing id or a wrong view type fails in
 * the constructor. unbind nulls the fields and detaches all four listeners; it may run only once,
 * and a second call throws IllegalStateException because target is cleared first.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.sellalin.user.R;

public class DepartmentActivity_ViewBinding implements Unbinder {
  private DepartmentActivity target;

  /**
   * Each view that gets a listener is kept here so unbind can detach it after the activity's
   * fields are cleared.
   */
  private View returnBtnView;

  private View rightImgBtnView;

  private View departmentBtnView;

  private View departmentChangeoneLayoutView;

  @UiThread
  public DepartmentActivity_ViewBinding(final DepartmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
    target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    returnBtnView = view;
    // The debouncing listener filters rapid repeat taps before onclick sees them; the consult and
    // change handlers add their own ClickUtil check on top of that.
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
    target.flexboxlayout = Utils.findRequiredViewAsType(source, R.id.flexboxlayout, "field 'flexboxlayout'", FlexboxLayout.class);
    target.departmentBody = Utils.findRequiredViewAsType(source, R.id.department_body, "field 'departmentBody'", RelativeLayout.class);
    target.departmentTop = Utils.findRequiredViewAsType(source, R.id.department_top, "field 'departmentTop'", ImageView.class);
    target.departmentLayout = Utils.findRequiredViewAsType(source, R.id.department_layout, "field 'departmentLayout'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    target.departmentBjLayout = Utils.findRequiredViewAsType(source, R.id.department_bj_layout, "field 'departmentBjLayout'", RelativeLayout.class);
    // The description names only the method, since this view is found just for its listener; the
    // text appears in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.department_btn, "method 'onclick'");
    departmentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.department_changeone_layout, "method 'onclick'");
    departmentChangeoneLayoutView = view;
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
    DepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind fail at the check above instead
    // of clearing twice.
    this.target = null;

    target.returnBtn = null;
    target.titleTxt = null;
    target.rightImgBtn = null;
    target.flexboxlayout = null;
    target.departmentBody = null;
    target.departmentTop = null;
    target.departmentLayout = null;
    target.btnLayout = null;
    target.departmentBjLayout = null;

    // Listeners are removed so the views stop holding the activity through the anonymous classes
    // that captured target.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    rightImgBtnView.setOnClickListener(null);
    rightImgBtnView = null;
    departmentBtnView.setOnClickListener(null);
    departmentBtnView = null;
    departmentChangeoneLayoutView.setOnClickListener(null);
    departmentChangeoneLayoutView = null;
  }
}
