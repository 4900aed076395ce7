/*
 * Connects DrugManualActivity's fields to the views with matching ids and wires its four click
 * handlers, then undoes all of it in unbind. The two-argument constructor looks up each view under
 * the given root with ButterKnife's Utils, which throw when an id is missing or has the wrong
 * type. Each clickable view is also kept in a field of this class so unbind can remove its
 * listener. The one-argument constructor searches the activity's whole window. unbind clears the
 * target reference first, so a second call throws.
 */
package com.sellalin.user.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class DrugManualActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private DrugManualActivity target;

  /**
   * Kept only so unbind can remove the listener; the same holds for the three views below.
   */
  private View llBackView;

  private View llGwcView;

  private View tvAddGwcView;

  private View tvNowBuyView;

  @UiThread
  public DrugManualActivity_ViewBinding(DrugManualActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugManualActivity_ViewBinding(final DrugManualActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the activity's field, stored here
    // and given a listener.
    View view;
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcDrugManual = Utils.findRequiredViewAsType(source, R.id.rc_drug_manual, "field 'rcDrugManual'", RecyclerView.class);
    target.llTz = Utils.findRequiredViewAsType(source, R.id.ll_tz, "field 'llTz'", LinearLayout.class);
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The message names both the field and the method so a missing view points to both uses.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'btBack'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach btBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btBack();
      }
    });
    target.ivExclusive = Utils.findRequiredViewAsType(source, R.id.iv_exclusive, "field 'ivExclusive'", ImageView.class);
    target.tvBq = Utils.findRequiredViewAsType(source, R.id.tv_bq, "field 'tvBq'", TextView.class);
    target.rlBq = Utils.findRequiredViewAsType(source, R.id.rl_bq, "field 'rlBq'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    target.ivCareTip = Utils.findRequiredViewAsType(source, R.id.iv_care_tip, "field 'ivCareTip'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
    target.ivWdYw = Utils.findRequiredViewAsType(source, R.id.iv_wd_yw, "field 'ivWdYw'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlRightText = Utils.findRequiredViewAsType(source, R.id.rl_right_text, "field 'rlRightText'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // ll_gwc, tv_add_gwc and tv_now_buy all go to onViewClicked, which picks its action by view
    // id.
    view = Utils.findRequiredView(source, R.id.ll_gwc, "field 'llGwc' and method 'onViewClicked'");
    target.llGwc = Utils.castView(view, R.id.ll_gwc, "field 'llGwc'", LinearLayout.class);
    llGwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_gwc, "field 'tvAddGwc' and method 'onViewClicked'");
    target.tvAddGwc = Utils.castView(view, R.id.tv_add_gwc, "field 'tvAddGwc'", TextView.class);
    tvAddGwcView = view;
    // For tv_add_gwc this sits in front of the ClickUtils.isFastClick(1000L) check in
    // onViewClicked, so a repeat tap has two chances to be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_buy, "field 'tvNowBuy' and method 'onViewClicked'");
    target.tvNowBuy = Utils.castView(view, R.id.tv_now_buy, "field 'tvNowBuy'", TextView.class);
    tvNowBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugManualActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener fields after they
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that guard catches any later call.
    this.target = null;

    target.num = null;
    target.tvTitle = null;
    target.rcDrugManual = null;
    target.llTz = null;
    target.tvDrugName = null;
    target.ivBack = null;
    target.llBack = null;
    target.ivExclusive = null;
    target.tvBq = null;
    target.rlBq = null;
    target.tvSave = null;
    target.tvDelete = null;
    target.rlSave = null;
    target.ivCareTip = null;
    target.ivScan = null;
    target.llScan = null;
    target.ivWdYw = null;
    target.tvRight = null;
    target.rlRightText = null;
    target.rlHead = null;
    target.llGwc = null;
    target.tvAddGwc = null;
    target.tvNowBuy = null;

    // Each anonymous listener holds the final target, so removing it stops the views from keeping
    // the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llGwcView.setOnClickListener(null);
    llGwcView = null;
    tvAddGwcView.setOnClickListener(null);
    tvAddGwcView = null;
    tvNowBuyView.setOnClickListener(null);
    tvNowBuyView = null;
  }
}
