/*
 * Connects HealthFileActivity to its layout. The constructor looks up each annotated view under
 * source by id, casts it to the field's type and stores it on the target. For the five clickable
 * ids it attaches a DebouncingOnClickListener that forwards to target.onclick. The clicked views
 * are also kept in fields so that unbind can detach their listeners; unbind works once and throws
 * on a second call.
 */
package com.sellalin.user.ui.third;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.switchbutton.SwitchButton;

public class HealthFileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private HealthFileActivity target;

  /**
   * These view fields exist only so unbind can remove the click listener registered on each view.
   */
  private View titleReturnBtnView;

  private View titleRightImgBtnView;

  private View healthfileBtnView;

  private View thirdHeightLayoutView;

  private View thirdWeightLayoutView;

  @UiThread
  public HealthFileActivity_ViewBinding(final HealthFileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from source, and
    // castView checks the type, so the field and the listener come from the same lookup.
    view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
    target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    titleReturnBtnView = view;
    // Every listener forwards to the same onclick, which tells the views apart by id;
    // DebouncingOnClickListener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onclick'");
    target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
    titleRightImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Views without click bindings are found and cast in one step.
    target.switchbtn1 = Utils.findRequiredViewAsType(source, R.id.switchbtn1, "field 'switchbtn1'", SwitchButton.class);
    target.switchbtn2 = Utils.findRequiredViewAsType(source, R.id.switchbtn2, "field 'switchbtn2'", SwitchButton.class);
    target.editLayout1 = Utils.findRequiredViewAsType(source, R.id.healthfile_edit_layout1, "field 'editLayout1'", EditText.class);
    target.editLayout2 = Utils.findRequiredViewAsType(source, R.id.healthfile_edit_layout2, "field 'editLayout2'", EditText.class);
    target.editLayout3 = Utils.findRequiredViewAsType(source, R.id.healthfile_edit_layout3, "field 'editLayout3'", EditText.class);
    target.thirdHeightTxt = Utils.findRequiredViewAsType(source, R.id.third_height_txt, "field 'thirdHeightTxt'", TextView.class);
    target.thirdWeightTxt = Utils.findRequiredViewAsType(source, R.id.third_weight_txt, "field 'thirdWeightTxt'", TextView.class);
    // healthfile_btn and the two picker rows have no activity field, so only the listener fields
    // here reference them.
    view = Utils.findRequiredView(source, R.id.healthfile_btn, "method 'onclick'");
    healthfileBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_height_layout, "method 'onclick'");
    thirdHeightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_weight_layout, "method 'onclick'");
    thirdWeightLayoutView = view;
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
    HealthFileActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled so the activity no longer holds the views.
    target.returnBtn = null;
    target.titleTxt = null;
    target.rightImgBtn = null;
    target.switchbtn1 = null;
    target.switchbtn2 = null;
    target.editLayout1 = null;
    target.editLayout2 = null;
    target.editLayout3 = null;
    target.thirdHeightTxt = null;
    target.thirdWeightTxt = null;

    // Listeners are removed as well as references dropped, so the views no longer point back at
    // the activity.
    titleReturnBtnView.setOnClickListener(null);
    titleReturnBtnView = null;
    titleRightImgBtnView.setOnClickListener(null);
    titleRightImgBtnView = null;
    healthfileBtnView.setOnClickListener(null);
    healthfileBtnView = null;
    thirdHeightLayoutView.setOnClickListener(null);
    thirdHeightLayoutView = null;
    thirdWeightLayoutView.setOnClickListener(null);
    thirdWeightLayoutView = null;
  }
}
