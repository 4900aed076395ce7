/*
 * Binds PrescripDetailActivity's views: each annotated field is found in the source view and cast
 * to its type. The return, right-image and personal buttons get debounced click listeners that
 * call the activity's onclick with the clicked view. The three clickable views are kept in fields
 * because unbind must detach their listeners as well as null the activity's fields.
 */
package com.sellalin.user.ui.third;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

@SuppressWarnings("ALL")
public class PrescripDetailActivity_ViewBinding implements Unbinder {
  private PrescripDetailActivity target;

  /**
   * personalView is the only reference to personal_btn, since the activity has no field for it but
   * its listener must still be removed on unbind.
   */
  private View returnView;
  private View rightView;
  private View personalView;

  @UiThread
  public PrescripDetailActivity_ViewBinding(final PrescripDetailActivity target, View source) {
    this.target = target;

    View returnBtn;
    View view;
    // Found once and then cast, so the same view serves as both the returnBtn field and the click
    // source. The description names both for the error raised if the view is missing or of the
    // wrong type.
    returnBtn = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
    target.returnBtn = Utils.castView(returnBtn, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    returnView = returnBtn;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // it posts, so a fast double tap reaches onclick once.
    returnBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightimgBtn' and method 'onclick'");
    target.rightimgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightimgBtn'", ImageButton.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.prescripNumberTxt = Utils.findRequiredViewAsType(source, R.id.prescripdetail_number_txt, "field 'prescripNumberTxt'", TextView.class);
    target.prescripTimeTxt = Utils.findRequiredViewAsType(source, R.id.prescripdetail_time_txt, "field 'prescripTimeTxt'", TextView.class);
    target.prescripNameTxt = Utils.findRequiredViewAsType(source, R.id.prescripdetail_name_txt, "field 'prescripNameTxt'", TextView.class);
    target.prescripAgeTxt = Utils.findRequiredViewAsType(source, R.id.prescripdetail_age_txt, "field 'prescripAgeTxt'", TextView.class);
    target.prescripDetailTxt = Utils.findRequiredViewAsType(source, R.id.prescripdetail_detail_txt, "field 'prescripDetailTxt'", TextView.class);
    target.recycylerview = Utils.findRequiredViewAsType(source, R.id.prescripdetail_recycylerview, "field 'recycylerview'", RecyclerView.class);
    target.prescripImg = Utils.findRequiredViewAsType(source, R.id.prescripdetail_img, "field 'prescripImg'", ImageView.class);
    target.prescripImg1 = Utils.findRequiredViewAsType(source, R.id.prescripdetail_img1, "field 'prescripImg1'", ImageView.class);
    target.prescripImg2 = Utils.findRequiredViewAsType(source, R.id.prescripdetail_img2, "field 'prescripImg2'", ImageView.class);
    target.prescripBody = Utils.findRequiredViewAsType(source, R.id.prescripdetail_body, "field 'prescripBody'", LinearLayout.class);
    // personal_btn has only a method binding, yet it is still required, so the layout must contain
    // it or binding fails.
    view = Utils.findRequiredView(source, R.id.personal_btn, "method 'onclick'");
    personalView = view;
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
    PrescripDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.titleTxt = null;
    target.rightimgBtn = null;
    target.prescripNumberTxt = null;
    target.prescripTimeTxt = null;
    target.prescripNameTxt = null;
    target.prescripAgeTxt = null;
    target.prescripDetailTxt = null;
    target.recycylerview = null;
    target.prescripImg = null;
    target.prescripImg1 = null;
    target.prescripImg2 = null;
    target.prescripBody = null;

    // Clearing the listeners detaches the anonymous listeners, which hold the final target, from
    // the views.
    returnView.setOnClickListener(null);
    returnView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    personalView.setOnClickListener(null);
    personalView = null;
  }
}
