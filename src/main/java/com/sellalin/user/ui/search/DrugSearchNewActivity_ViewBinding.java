/*
 * Binds the activity's views and click handlers by id in the ButterKnife way. The constructor
 * looks up each view under source, stores it in the activity's fields, and gives three views
 * debounced click listeners that call toShopCar, btAddDrug and btBack. unbind reverses all of it.
 * The binding keeps those three clickable views itself so it can clear their listeners.
 */
package com.sellalin.user.ui.search;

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

public class DrugSearchNewActivity_ViewBinding implements Unbinder {
  @UiThread
  public DrugSearchNewActivity_ViewBinding(DrugSearchNewActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugSearchNewActivity_ViewBinding(DrugSearchNewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and this description naming the field and method goes into the message.
    view = Utils.findRequiredView(source, R.id.fl_shopcar, "field 'fl_shopcar' and method 'toShopCar'");
    target.fl_shopcar = view;
    flShopCarClick = view;
    // DebouncingOnClickListener drops repeated clicks that come before it re-enables itself, so
    // rapid taps call the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShopCar();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcDrugSearch = Utils.findRequiredViewAsType(source, R.id.rv_drug_search, "field 'rcDrugSearch'", RecyclerView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_drug, "field 'tvAddDrug' and method 'btAddDrug'");
    target.tvAddDrug = Utils.castView(view, R.id.tv_add_drug, "field 'tvAddDrug'", TextView.class);
    addDrugClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAddDrug();
      }
    });
    target.llTz = Utils.findRequiredViewAsType(source, R.id.ll_tz, "field 'llTz'", LinearLayout.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.rcDrugType = Utils.findRequiredViewAsType(source, R.id.rv_drug_type, "field 'rcDrugType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    backClick = view;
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
    DrugSearchNewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_shopcar = null;
    target.tvTitle = null;
    target.rcDrugSearch = null;
    target.edSearch = null;
    target.tvAddDrug = null;
    target.llTz = null;
    target.num = null;
    target.rcDrugType = null;

    flShopCarClick.setOnClickListener(null);
    flShopCarClick = null;
    addDrugClick.setOnClickListener(null);
    addDrugClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }

  private DrugSearchNewActivity target;

  /**
   * Held only so that unbind can remove their click listeners.
   */
  private View flShopCarClick;
  private View addDrugClick;
  private View backClick;
}
