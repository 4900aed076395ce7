/*
 * Connects a DoctorDetailActivity to the views of its inflated layout under ButterKnife's Unbinder
 * contract. The constructor looks up each view by id under source, casts it and writes it into the
 * activity's fields. For six clickable views it also installs a debouncing listener that forwards
 * to the activity's onclick method. unbind undoes all of this in one call: it nulls every assigned
 * field, detaches those six listeners and drops its own references, so it can succeed only once
 * and only after the constructor has run.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; a null value marks the bindings as cleared.
   */
  private DoctorDetailActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them after it has nulled those fields.
   */
  private View returnBtnView;

  private View rightImgBtnView;

  private View imgLayout1View;

  private View imgLayout2View;

  private View imgLayout3View;

  private View btnView;

  /**
   * Must run on the UI thread. Each findRequired call throws IllegalStateException when the id is
   * absent from source or the view has the wrong type, and the error names the field or method
   * from the description string. A layout change that drops or retypes one of these ids therefore
   * fails at bind time rather than later as a null field.
   */
  @UiThread
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that also takes clicks is found once, cast into its field, then kept and given a
    // listener; the description names both the field and the method so an error reports both uses.
    view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
    target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    returnBtnView = view;
    // DebouncingOnClickListener swallows further clicks until the main thread runs its re-enable
    // post, so a quick double tap reaches onclick once; p0 is the clicked view, which onclick
    // tells apart by id.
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
    // Plain display views are found and cast in one step and get no listener.
    target.doctordetailImg = Utils.findRequiredViewAsType(source, R.id.doctordetail_img, "field 'doctordetailImg'", ImageView.class);
    target.doctordetailNameTxt = Utils.findRequiredViewAsType(source, R.id.doctordetail_name_txt, "field 'doctordetailNameTxt'", TextView.class);
    target.doctordetailDepartmentTxt = Utils.findRequiredViewAsType(source, R.id.doctordetail_department_txt, "field 'doctordetailDepartmentTxt'", TextView.class);
    target.doctordetailTitleTxt = Utils.findRequiredViewAsType(source, R.id.doctordetail_title_txt, "field 'doctordetailTitleTxt'", TextView.class);
    target.doctorHospitalTxt = Utils.findRequiredViewAsType(source, R.id.doctor_hospital_Txt, "field 'doctorHospitalTxt'", TextView.class);
    target.doctordetailGoodatTxt = Utils.findRequiredViewAsType(source, R.id.doctordetail_goodat_txt, "field 'doctordetailGoodatTxt'", TextView.class);
    target.doctordetailFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.doctordetail_flexbox_layout, "field 'doctordetailFlexboxLayout'", FlexboxLayout.class);
    target.doctordetailBody = Utils.findRequiredViewAsType(source, R.id.doctordetail_body, "field 'doctordetailBody'", LinearLayout.class);
    // The three image layouts share onclick with the title buttons and the bottom button, so
    // onclick must distinguish all six by view id.
    view = Utils.findRequiredView(source, R.id.doctordetail_img_layout1, "field 'doctordetailImgLayout1' and method 'onclick'");
    target.doctordetailImgLayout1 = Utils.castView(view, R.id.doctordetail_img_layout1, "field 'doctordetailImgLayout1'", RelativeLayout.class);
    imgLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctordetail_img_layout2, "field 'doctordetailImgLayout2' and method 'onclick'");
    target.doctordetailImgLayout2 = Utils.castView(view, R.id.doctordetail_img_layout2, "field 'doctordetailImgLayout2'", RelativeLayout.class);
    imgLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctordetail_img_layout3, "field 'doctordetailImgLayout3' and method 'onclick'");
    target.doctordetailImgLayout3 = Utils.castView(view, R.id.doctordetail_img_layout3, "field 'doctordetailImgLayout3'", RelativeLayout.class);
    imgLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Select markers, item images and price texts are bound for display only and get no listener.
    target.doctordetailSelectBtn1 = Utils.findRequiredViewAsType(source, R.id.doctordetail_select_btn1, "field 'doctordetailSelectBtn1'", ImageView.class);
    target.doctordetailSelectBtn2 = Utils.findRequiredViewAsType(source, R.id.doctordetail_select_btn2, "field 'doctordetailSelectBtn2'", ImageView.class);
    target.doctordetailSelectBtn3 = Utils.findRequiredViewAsType(source, R.id.doctordetail_select_btn3, "field 'doctordetailSelectBtn3'", ImageView.class);
    target.doctordetailImgItem1 = Utils.findRequiredViewAsType(source, R.id.doctordetail_img_item1, "field 'doctordetailImgItem1'", ImageView.class);
    target.doctordetailPriceItem1 = Utils.findRequiredViewAsType(source, R.id.doctordetail_price_item1, "field 'doctordetailPriceItem1'", TextView.class);
    target.doctordetailImgItem2 = Utils.findRequiredViewAsType(source, R.id.doctordetail_img_item2, "field 'doctordetailImgItem2'", ImageView.class);
    target.doctordetailPriceItem2 = Utils.findRequiredViewAsType(source, R.id.doctordetail_price_item2, "field 'doctordetailPriceItem2'", TextView.class);
    target.doctordetailImgItem3 = Utils.findRequiredViewAsType(source, R.id.doctordetail_img_item3, "field 'doctordetailImgItem3'", ImageView.class);
    target.doctordetailPriceItem3 = Utils.findRequiredViewAsType(source, R.id.doctordetail_price_item3, "field 'doctordetailPriceItem3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doctordetail_btn, "field 'doctordetailBtn' and method 'onclick'");
    target.doctordetailBtn = Utils.castView(view, R.id.doctordetail_btn, "field 'doctordetailBtn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Reads target into a local before clearing the field so the rest of the method can still reach
   * the activity. A second call finds null and throws, which guards against unbinding twice.
   * Fields are nulled before the listeners are detached; the kept views make the detach possible
   * even though the fields are already gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    DoctorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.titleTxt = null;
    target.rightImgBtn = null;
    target.doctordetailImg = null;
    target.doctordetailNameTxt = null;
    target.doctordetailDepartmentTxt = null;
    target.doctordetailTitleTxt = null;
    target.doctorHospitalTxt = null;
    target.doctordetailGoodatTxt = null;
    target.doctordetailFlexboxLayout = null;
    target.doctordetailBody = null;
    target.doctordetailImgLayout1 = null;
    target.doctordetailImgLayout2 = null;
    target.doctordetailImgLayout3 = null;
    target.doctordetailSelectBtn1 = null;
    target.doctordetailSelectBtn2 = null;
    target.doctordetailSelectBtn3 = null;
    target.doctordetailImgItem1 = null;
    target.doctordetailPriceItem1 = null;
    target.doctordetailImgItem2 = null;
    target.doctordetailPriceItem2 = null;
    target.doctordetailImgItem3 = null;
    target.doctordetailPriceItem3 = null;
    target.doctordetailBtn = null;

    // Removing each listener stops a late click from calling onclick on an activity whose view
    // fields are now null.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    rightImgBtnView.setOnClickListener(null);
    rightImgBtnView = null;
    imgLayout1View.setOnClickListener(null);
    imgLayout1View = null;
    imgLayout2View.setOnClickListener(null);
    imgLayout2View = null;
    imgLayout3View.setOnClickListener(null);
    imgLayout3View = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
