/*
 * Connects PersonalDataActivity's @BindView fields and its onClick method to views inside a source
 * view. The constructor looks up each required view by id, stores the typed views in the
 * activity's fields, and attaches a debouncing click listener that forwards to onClick on six ids.
 * It keeps those six clickable views so unbind can detach their listeners and null the activity's
 * fields.
 */
package com.sellalin.user.ui.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  private PersonalDataActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View returnBtnView;

  private View userBtnView;

  private View userImgLayoutView;

  private View userSexLayoutView;

  private View userIdCardLayoutView;

  private View userAddressLayoutView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    returnBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive again too quickly and passes the rest to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_btn, "field 'userBtn' and method 'onClick'");
    target.userBtn = Utils.castView(view, R.id.user_btn, "field 'userBtn'", Button.class);
    userBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    target.userIdCard = Utils.findRequiredViewAsType(source, R.id.user_id_card, "field 'userIdCard'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.scorBody = Utils.findRequiredViewAsType(source, R.id.scorbody, "field 'scorBody'", ScrollView.class);
    // The layout rows have no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.user_img_layout, "method 'onClick'");
    userImgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sex_layout, "method 'onClick'");
    userSexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound like the others even though onClick does nothing for this id.
    view = Utils.findRequiredView(source, R.id.user_idcard_layout, "method 'onClick'");
    userIdCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_address_layout, "method 'onClick'");
    userAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataActivity target = this.target;
    // A second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so they no longer point at the views.
    target.returnBtn = null;
    target.titleTxt = null;
    target.userBtn = null;
    target.userImg = null;
    target.userName = null;
    target.userSex = null;
    target.userIdCard = null;
    target.userAddress = null;
    target.scorBody = null;

    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    userBtnView.setOnClickListener(null);
    userBtnView = null;
    userImgLayoutView.setOnClickListener(null);
    userImgLayoutView = null;
    userSexLayoutView.setOnClickListener(null);
    userSexLayoutView = null;
    userIdCardLayoutView.setOnClickListener(null);
    userIdCardLayoutView = null;
    userAddressLayoutView.setOnClickListener(null);
    userAddressLayoutView = null;
  }
}
