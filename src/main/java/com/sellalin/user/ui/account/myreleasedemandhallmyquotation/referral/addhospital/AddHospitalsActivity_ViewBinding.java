/*
 * ButterKnife binding for AddHospitalsActivity. The constructor looks up each required view by id,
 * assigns it to the activity's fields, and attaches debounced click listeners that call btAdd and
 * btBack. unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class AddHospitalsActivity_ViewBinding implements Unbinder {
  private AddHospitalsActivity target;

  private View tvAddView;

  private View llBackView;

  @UiThread
  public AddHospitalsActivity_ViewBinding(AddHospitalsActivity target) {
    // Uses the window's decor view as the root, so the lookups search all the content the activity
    // has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHospitalsActivity_ViewBinding(final AddHospitalsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and it
    // uses the quoted field name in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvHospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rvHospital'", RecyclerView.class);
    target.edHospital = Utils.findRequiredViewAsType(source, R.id.ed_hospital, "field 'edHospital'", EditText.class);
    target.llTz = Utils.findRequiredViewAsType(source, R.id.ll_tz, "field 'llTz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'btAdd'");
    // The clicked views are kept so that unbind can remove their listeners.
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'btBack'");
    llBackView = view;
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
    AddHospitalsActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvHospital = null;
    target.edHospital = null;
    target.llTz = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
