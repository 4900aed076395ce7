/*
 * Binds the refund activity's eleven view fields under one root view and sends taps on the back
 * icon to onViewClicked, and unbind reverses both. Every lookup is required, so the layout must
 * hold all eleven ids with matching view classes or construction throws.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.TabPageNeedsIndicator;

public class MyOfferRefundActivity_ViewBinding implements Unbinder {
  private MyOfferRefundActivity activity;

  /**
   * Kept so unbind can remove the back listener after target.ivBack has been nulled; it is the
   * only clickable view here.
   */
  private View ivBackView;

  @UiThread
  public MyOfferRefundActivity_ViewBinding(MyOfferRefundActivity target) {
    // Searches from the decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOfferRefundActivity_ViewBinding(MyOfferRefundActivity target, View source) {
    this.activity = target;

    View view;
    // Only iv_back gets a listener; ll_back just below is bound as a field with no click handling.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    target.tvBq = Utils.findRequiredViewAsType(source, R.id.tv_bq, "field 'tvBq'", TextView.class);
    target.rlBq = Utils.findRequiredViewAsType(source, R.id.rl_bq, "field 'rlBq'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlRightText = Utils.findRequiredViewAsType(source, R.id.rl_right_text, "field 'rlRightText'", RelativeLayout.class);
    // The field is named tabLayout but its id is indicator; the quoted message uses the field
    // name.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabLayout'", TabPageNeedsIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOfferRefundActivity target = this.activity;
    // Fires on a second unbind, since the first one nulls activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.ivBack = null;
    target.llBack = null;
    target.tvSave = null;
    target.rlSave = null;
    target.tvBq = null;
    target.rlBq = null;
    target.tvRight = null;
    target.rlRightText = null;
    target.tabLayout = null;
    target.vp = null;
    target.tvTitle = null;

    // The stored view is used because target.ivBack was cleared above; removing the listener drops
    // the view's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
