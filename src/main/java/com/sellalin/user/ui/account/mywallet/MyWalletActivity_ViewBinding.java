/*
 * Connects MyWalletActivity's two text fields and four click handlers to the views in its layout,
 * and keeps each clicked view so unbind can detach the listeners and null every reference.
 */
package com.sellalin.user.ui.account.mywallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View viewTx;

  private View viewBankCard;

  private View viewAccountRecord;

  private View viewBack;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the root, so every id below must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException naming the
    // field or method when the id is absent, so a layout missing one fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tvWalletMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tx, "method 'btTx'");
    viewTx = view;
    // The debouncing listener ignores a click that arrives while another debounced click is still
    // pending, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btTx();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'btBankCard'");
    viewBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btBankCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_record, "method 'btAccountRecord'");
    viewAccountRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btAccountRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWalletMoney = null;

    // Listeners are removed before the fields are nulled, so the views no longer hold the activity
    // through the anonymous listeners.
    viewTx.setOnClickListener(null);
    viewTx = null;
    viewBankCard.setOnClickListener(null);
    viewBankCard = null;
    viewAccountRecord.setOnClickListener(null);
    viewAccountRecord = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
