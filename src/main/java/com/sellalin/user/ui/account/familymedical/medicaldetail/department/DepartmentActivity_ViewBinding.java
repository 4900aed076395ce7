/*
 * Connects DepartmentActivity's title and two list fields to their views, and routes the back and
 * custom-input clicks to btBack and btCustomInput. The single-argument constructor binds against
 * the window's decor view. unbind clears the fields and detaches both listeners.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.department;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class DepartmentActivity_ViewBinding implements Unbinder {
  private DepartmentActivity target;

  private View backView;

  private View customInputView;

  @UiThread
  public DepartmentActivity_ViewBinding(DepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentActivity_ViewBinding(final DepartmentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.departmentRecyclerview1 = Utils.findRequiredViewAsType(source, R.id.department_recyclerview1, "field 'departmentRecyclerview1'", RecyclerView.class);
    target.departmentRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.department_recyclerview2, "field 'departmentRecyclerview2'", RecyclerView.class);
    // The click-only views are kept in backView and customInputView only so that unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'btBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_custom_input, "method 'btCustomInput'");
    customInputView = view;
    // Debouncing stops a rapid double tap from opening CustomNameActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btCustomInput();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.departmentRecyclerview1 = null;
    target.departmentRecyclerview2 = null;

    backView.setOnClickListener(null);
    backView = null;
    customInputView.setOnClickListener(null);
    customInputView = null;
  }
}
