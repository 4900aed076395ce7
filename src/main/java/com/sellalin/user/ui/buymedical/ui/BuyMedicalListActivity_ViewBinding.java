/*
 * Connects BuyMedicalListActivity's annotated fields and click methods to views by id. The
 * constructor finds each required view, casts it to the field's type and attaches debouncing
 * listeners that call btDelete, btDeleteShop or btBack. unbind clears the fields and listeners and
 * works once; a second call throws IllegalStateException.
 */
package com.sellalin.user.ui.buymedical.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class BuyMedicalListActivity_ViewBinding implements Unbinder {
  private BuyMedicalListActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewTvDelete;

  private View viewBtnGoToDelete;

  private View viewBtBack;

  @UiThread
  public BuyMedicalListActivity_ViewBinding(BuyMedicalListActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMedicalListActivity_ViewBinding(final BuyMedicalListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with a message naming the field.
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'btDelete'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    // DebouncingOnClickListener drops a second click arriving before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_delete, "field 'btDelete' and method 'btDeleteShop'");
    target.btDelete = Utils.castView(view, R.id.btn_go_to_delete, "field 'btDelete'", Button.class);
    viewBtnGoToDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btDeleteShop();
      }
    });
    target.tvHj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tvHj'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // bt_back has no field, only the click method.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    viewBtBack = view;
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
    BuyMedicalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, which is what makes a repeated unbind throw.
    this.target = null;

    target.rlSave = null;
    target.tvSave = null;
    target.tvDelete = null;
    target.btDelete = null;
    target.tvHj = null;
    target.tvTotalPrice = null;

    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewBtnGoToDelete.setOnClickListener(null);
    viewBtnGoToDelete = null;
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
  }
}
