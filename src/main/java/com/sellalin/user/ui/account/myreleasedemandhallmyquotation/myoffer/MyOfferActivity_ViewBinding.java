/*
 * Connects MyOfferActivity's frame, tab host and bottom layout to views in the inflated layout and
 * clears them again in unbind. Each lookup throws if the id is missing or the view has another
 * type. No listeners are attached, so unbind only nulls the fields.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentTabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MyOfferActivity_ViewBinding implements Unbinder {
  private MyOfferActivity target;

  @UiThread
  public MyOfferActivity_ViewBinding(MyOfferActivity target, View source) {
    this.target = target;

    target.flMainShowLayout = Utils.findRequiredViewAsType(source, R.id.fl_main_show_layout, "field 'flMainShowLayout'", FrameLayout.class);
    target.ftbMainBottomLayout = Utils.findRequiredViewAsType(source, R.id.ftb_main_bottom_layout, "field 'ftbMainBottomLayout'", FragmentTabHost.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOfferActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMainShowLayout = null;
    target.ftbMainBottomLayout = null;
    target.llBottom = null;
  }
}
