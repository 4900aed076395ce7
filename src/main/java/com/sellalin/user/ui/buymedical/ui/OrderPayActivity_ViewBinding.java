/*
 * Binds OrderPayActivity's price, coupon and arrow views by id under a root view, and routes its
 * clicks, undoing all of it in unbind. Three views, tv_coupon, tv_ky and rl_yhq, all call
 * btCoupon, so tapping anywhere in the coupon area has the same effect; to_pay calls btPay. Every
 * listener is a debouncing one. The one-argument constructor uses the window's decor view as the
 * root. unbind clears the five fields and four listeners, and throws IllegalStateException on a
 * second call.
 */
package com.sellalin.user.ui.buymedical.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View view;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'btCoupon'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btCoupon();
      }
    });
    // tv_ky is both a field the activity updates and a second click target for btCoupon.
    view = Utils.findRequiredView(source, R.id.tv_ky, "field 'tvKy' and method 'btCoupon'");
    target.tvKy = Utils.castView(view, R.id.tv_ky, "field 'tvKy'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btCoupon();
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // rl_yhq is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_yhq, "method 'btCoupon'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btCoupon();
      }
    });
    // to_pay is likewise bound only as a click target, here for btPay.
    view = Utils.findRequiredView(source, R.id.to_pay, "method 'btPay'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here without
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopPrice = null;
    target.tvPriceTotal = null;
    target.tvCoupon = null;
    target.tvKy = null;
    target.ivArrow = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view.setOnClickListener(null);
    view = null;
  }
}
