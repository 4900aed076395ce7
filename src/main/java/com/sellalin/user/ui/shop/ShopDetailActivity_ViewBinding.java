/*
 * Connects ShopDetailActivity's view fields and click handlers to a view tree, and later releases
 * them. The constructor looks up each required view by id and casts it into the matching field. It
 * then attaches debouncing click listeners that call btBack and btNext. unbind nulls every field
 * and removes both listeners; it may run only once for each binding.
 */
package com.sellalin.user.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.QuantityPicker;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, and that null marks the binding as already
   * cleared.
   */
  private ShopDetailActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View backView;

  /**
   * Kept so unbind can detach the next button's listener.
   */
  private View nextView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDrugPic = Utils.findRequiredViewAsType(source, R.id.iv_drug_pic, "field 'ivDrugPic'", ImageView.class);
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvDrugPrice = Utils.findRequiredViewAsType(source, R.id.tv_drug_price, "field 'tvDrugPrice'", TextView.class);
    target.TvDrugPriceAdd = Utils.findRequiredViewAsType(source, R.id.tv_drug_price_add, "field 'TvDrugPriceAdd'", TextView.class);
    target.tvQuantityPicker = Utils.findRequiredViewAsType(source, R.id.quantityPicker, "field 'tvQuantityPicker'", QuantityPicker.class);
    target.tvPres = Utils.findRequiredViewAsType(source, R.id.tv_pres, "field 'tvPres'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    backView = view;
    // DebouncingOnClickListener drops taps that come too quickly one after another, so a double
    // tap does not run btBack or btNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'btNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind call fails fast here, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDrugPic = null;
    target.tvDrugName = null;
    target.tvDrugPrice = null;
    target.TvDrugPriceAdd = null;
    target.tvQuantityPicker = null;
    target.tvPres = null;

    // Removing the listeners ensures the views no longer keep closures that reference the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
