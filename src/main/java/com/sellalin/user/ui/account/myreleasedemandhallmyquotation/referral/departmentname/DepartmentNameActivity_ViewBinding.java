/*
 * Binds DepartmentNameActivity's five view fields and its back button in the same way as the
 * buy-medicine binding. It uses required lookups that throw when a view is missing or has the
 * wrong type, and a debounced click that calls btBack. unbind clears the fields and the listener,
 * and throws if called twice.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class DepartmentNameActivity_ViewBinding implements Unbinder {
  private DepartmentNameActivity target;

  /**
   * Held so that unbind can remove the back button's listener.
   */
  private View backView;

  @UiThread
  public DepartmentNameActivity_ViewBinding(DepartmentNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentNameActivity_ViewBinding(final DepartmentNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvExpert = Utils.findRequiredViewAsType(source, R.id.tv_expert, "field 'tvExpert'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The list's id is taken from the com.luck.picture.lib R class rather than the app's own R
    // class.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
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
    DepartmentNameActivity target = this.target;
    // A null target marks a binding that was already unbound; the field is nulled right after this
    // check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpert = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.tvTitle = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
