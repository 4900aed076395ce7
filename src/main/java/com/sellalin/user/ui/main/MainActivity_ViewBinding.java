/*
 * Binds MainActivity's bottom-bar radio buttons, radio group and text badges to the activity's
 * fields, and clears them again. Either construct it from the activity alone, which searches the
 * window's decor view, or pass an explicit root view. No click listeners are set, so unbind only
 * nulls the same fields, and it may run only once.
 */
package com.sellalin.user.ui.main;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.DoubleClickRadioButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not the named type.
    target.rbtAccount = Utils.findRequiredViewAsType(source, R.id.rbt_account, "field 'rbtAccount'", DoubleClickRadioButton.class);
    target.rbtReminder = Utils.findRequiredViewAsType(source, R.id.rbt_reminder, "field 'rbtReminder'", DoubleClickRadioButton.class);
    target.tvMyNum = Utils.findRequiredViewAsType(source, R.id.tv_my_num, "field 'tvMyNum'", TextView.class);
    target.rgBaseBottom = Utils.findRequiredViewAsType(source, R.id.base_ragroup_bottom, "field 'rgBaseBottom'", RadioGroup.class);
    target.rbtShop = Utils.findRequiredViewAsType(source, R.id.rbt_shop, "field 'rbtShop'", DoubleClickRadioButton.class);
    // The field name tvTx differs from its id tv_repay_count_dot; the binding follows the id.
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tv_repay_count_dot, "field 'tvTx'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Setting target to null below is what makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtAccount = null;
    target.rbtReminder = null;
    target.tvMyNum = null;
    target.rgBaseBottom = null;
    target.rbtShop = null;
    target.tvTx = null;
    target.tvMessage = null;
  }
}
