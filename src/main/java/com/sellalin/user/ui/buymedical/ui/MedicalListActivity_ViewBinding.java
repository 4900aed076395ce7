/*
 * Wires MedicalListActivity's fields and click handlers to views found by id under a root view,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as the
 * root. Each click goes through a debouncing listener. Clicking tv_next calls btAddShop and then
 * btAddCar. unbind nulls the activity fields, removes the three listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.sellalin.user.ui.buymedical.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MedicalListActivity_ViewBinding implements Unbinder {
  private MedicalListActivity target;

  private View view;

  private View view2;

  private View view3;

  @UiThread
  public MedicalListActivity_ViewBinding(MedicalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalListActivity_ViewBinding(final MedicalListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcMedicalShop = Utils.findRequiredViewAsType(source, R.id.rv_medical_shop, "field 'rcMedicalShop'", RecyclerView.class);
    // fl_shopcar is bound both as the flShopCAr field and as the click target for toShopCar.
    view = Utils.findRequiredView(source, R.id.fl_shopcar, "field 'flShopCAr' and method 'toShopCar'");
    target.flShopCAr = Utils.castView(view, R.id.fl_shopcar, "field 'flShopCAr'", FrameLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShopCar();
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // A single listener on tv_next runs both annotated methods, always in this order.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'btAddShop' and method 'btAddCar'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAddShop();
        target.btAddCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    this.view = view;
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
    MedicalListActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast, not detach listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcMedicalShop = null;
    target.flShopCAr = null;
    target.tvNum = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view.setOnClickListener(null);
    view = null;
  }
}
