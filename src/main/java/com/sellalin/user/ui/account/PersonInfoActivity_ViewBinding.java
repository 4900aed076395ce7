/*
 * Binds PersonInfoActivity's five text fields and its back and my-code click handlers to views
 * under a root; unbind reverses every assignment and listener.
 */
package com.sellalin.user.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View backView;

  private View myCodeView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Defaults the root to the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    backView = view;
    // Back and my-code are click-only views, kept in fields only so unbind can detach them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_code, "method 'btMyCode'");
    myCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btMyCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // The guard makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvAge = null;

    // Removing the listeners drops the views' hold on target through the anonymous listener
    // classes.
    backView.setOnClickListener(null);
    backView = null;
    myCodeView.setOnClickListener(null);
    myCodeView = null;
  }
}
