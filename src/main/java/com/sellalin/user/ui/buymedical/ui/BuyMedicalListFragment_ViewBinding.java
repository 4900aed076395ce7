/*
 * Binds BuyMedicalListFragment's views from the inflated layout, routes three view clicks to its
 * handler methods, and undoes all of it in unbind. The constructor must run before the fragment
 * touches any @BindView field. unbind may run only once, after which the target's view fields are
 * null again.
 */
package com.sellalin.user.ui.buymedical.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class BuyMedicalListFragment_ViewBinding implements Unbinder {
  private BuyMedicalListFragment target;

  private View viewLlBack;

  private View viewTvDelete;

  private View viewBtnGoToDelete;

  @UiThread
  public BuyMedicalListFragment_ViewBinding(final BuyMedicalListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'btBack'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    viewLlBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass after a
    // handled one, so rapid taps reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'nestedScrollView'", NestedScrollView.class);
    target.empty_shopcar = Utils.findRequiredView(source, R.id.empty_shopcar, "field 'empty_shopcar'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_go_to_pay, "field 'mBtnSubmit'", Button.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotal'", TextView.class);
    target.mCheckBoxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'mCheckBoxAll'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'btDelete'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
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
    target.llGoJs = Utils.findRequiredViewAsType(source, R.id.ll_go_js, "field 'llGoJs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMedicalListFragment target = this.target;
    // A second call throws instead of clearing twice; nulling target first marks the binding as
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.nestedScrollView = null;
    target.empty_shopcar = null;
    target.tv_title = null;
    target.mBtnSubmit = null;
    target.mTvTotal = null;
    target.mCheckBoxAll = null;
    target.recyclerView = null;
    target.rlSave = null;
    target.tvSave = null;
    target.tvDelete = null;
    target.btDelete = null;
    target.tvHj = null;
    target.llGoJs = null;

    // Listeners are removed from the saved views so they no longer hold a reference to the
    // fragment after unbinding.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewBtnGoToDelete.setOnClickListener(null);
    viewBtnGoToDelete = null;
  }
}
