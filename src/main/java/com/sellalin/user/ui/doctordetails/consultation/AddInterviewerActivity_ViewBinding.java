/*
 * Connects an AddInterviewerActivity to its layout. It assigns ten view fields and wires debounced
 * click listeners to the four handlers btSexMan, btSexWoman, btNext and btBack. The clickable
 * views are kept in this class so that unbind can remove their listeners. unbind nulls both the
 * activity's fields and these references, and it throws if the bindings were already cleared.
 */
package com.sellalin.user.ui.doctordetails.consultation;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class AddInterviewerActivity_ViewBinding implements Unbinder {
  private AddInterviewerActivity target;

  private View sexManView;

  private View sexWomanView;

  private View nextView;

  private View backView;

  @UiThread
  public AddInterviewerActivity_ViewBinding(AddInterviewerActivity target) {
    // Ids are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInterviewerActivity_ViewBinding(final AddInterviewerActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup fail. The quoted name appears in
    // the failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", RelativeLayout.class);
    View view;
    // The same view serves as both a field and a click target, so it is found once with
    // findRequiredView and then cast with castView.
    view = Utils.findRequiredView(source, R.id.tv_sex_man, "field 'tvSexMan' and method 'btSexMan'");
    target.tvSexMan = Utils.castView(view, R.id.tv_sex_man, "field 'tvSexMan'", TextView.class);
    sexManView = view;
    // The debounced listener ignores a repeated click that comes before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btSexMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_woman, "field 'tvSexWoman' and method 'btSexWoman'");
    target.tvSexWoman = Utils.castView(view, R.id.tv_sex_woman, "field 'tvSexWoman'", TextView.class);
    sexWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btSexWoman();
      }
    });
    // The edit fields and the month label are bound only as fields, with no click handlers.
    target.edPatientName = Utils.findRequiredViewAsType(source, R.id.ed_patient_name, "field 'edPatientName'", EditText.class);
    target.edPatientPhone = Utils.findRequiredViewAsType(source, R.id.ed_patient_phone, "field 'edPatientPhone'", EditText.class);
    target.edAge = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'edAge'", EditText.class);
    target.edMonth = Utils.findRequiredViewAsType(source, R.id.ed_month, "field 'edMonth'", EditText.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // tv_next is clickable but gets no field of its own. Only this class keeps the view, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'btNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'btBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInterviewerActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAgree = null;
    target.llNext = null;
    target.tvSexMan = null;
    target.tvSexWoman = null;
    target.edPatientName = null;
    target.edPatientPhone = null;
    target.edAge = null;
    target.edMonth = null;
    target.tvMonth = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity.
    sexManView.setOnClickListener(null);
    sexManView = null;
    sexWomanView.setOnClickListener(null);
    sexWomanView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
