/*
 * Connects MedicalBasicActivity's @BindView fields and @OnClick methods to the views in its
 * layout, and undoes that on unbind. The constructor looks up each required view under the given
 * root, failing if a view is missing or of the wrong type. It then attaches debouncing click
 * listeners that call btMan, btWoman, btAge, btSelectCity, btSave and btBack. The clickable views
 * are kept in fields so unbind can remove their listeners before it nulls every bound field.
 */
package com.sellalin.user.ui.account.familymedical.basic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MedicalBasicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null marks the binding as already undone.
   */
  private MedicalBasicActivity target;

  private View viewMan;

  private View viewWoman;

  private View viewAge;

  private View viewSelectCity;

  private View viewBack;

  private View viewSave;

  @UiThread
  public MedicalBasicActivity_ViewBinding(MedicalBasicActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalBasicActivity_ViewBinding(final MedicalBasicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. The quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    target.edCardNo = Utils.findRequiredViewAsType(source, R.id.ed_card_no, "field 'edCardNo'", EditText.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    target.edPatientName = Utils.findRequiredViewAsType(source, R.id.ed_patient_name, "field 'edPatientName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_man, "method 'btMan'");
    viewMan = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_woman, "method 'btWoman'");
    viewWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btWoman();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "method 'btAge'");
    viewAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btAge();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_city, "method 'btSelectCity'");
    viewSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSelectCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'btSave'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSave();
      }
    });
    // If any id is missing, binding stops with an exception, and the listeners after that point
    // are never set.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalBasicActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlSave = null;
    target.edCardNo = null;
    target.tvAge = null;
    target.ivMan = null;
    target.tvMan = null;
    target.ivWoman = null;
    target.tvWoman = null;
    target.tvSelectCity = null;
    target.edPatientName = null;
    target.edPhone = null;

    // Listeners are removed before the fields are dropped, because each listener holds the
    // activity through target.
    viewMan.setOnClickListener(null);
    viewMan = null;
    viewWoman.setOnClickListener(null);
    viewWoman = null;
    viewAge.setOnClickListener(null);
    viewAge = null;
    viewSelectCity.setOnClickListener(null);
    viewSelectCity = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
