/*
 * Wires a DrugOrderActivity to its layout. The constructor looks up each view by id and stores it
 * in the activity's fields. It then attaches debounced click listeners to six rows, each calling
 * one of the activity's handler methods. Those six rows are also kept in private fields so unbind
 * can detach their listeners. unbind clears the activity's view fields and the listeners, and a
 * second call throws.
 */
package com.sellalin.user.ui.account.drugorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class DrugOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null here marks the binding as already
   * cleared.
   */
  private DrugOrderActivity target;

  /**
   * Holds the back row so unbind can remove its listener; the five view fields below do the same
   * for the tab rows.
   */
  private View viewBack;

  private View viewAll;

  private View viewWaitPay;

  private View viewHavePay;

  private View viewHaveFh;

  private View viewComplete;

  @UiThread
  public DrugOrderActivity_ViewBinding(DrugOrderActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugOrderActivity_ViewBinding(final DrugOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent from the layout or the
    // view has another type, so a layout change that drops or retypes one of these views breaks
    // construction here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcDrugOrder = Utils.findRequiredViewAsType(source, R.id.rc_drug_order, "field 'rcDrugOrder'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.vwAll = Utils.findRequiredView(source, R.id.vw_all, "field 'vwAll'");
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    target.vwWaitPay = Utils.findRequiredView(source, R.id.vw_wait_pay, "field 'vwWaitPay'");
    target.tvHavePay = Utils.findRequiredViewAsType(source, R.id.tv_have_pay, "field 'tvHavePay'", TextView.class);
    target.vwHavePay = Utils.findRequiredView(source, R.id.vw_have_pay, "field 'vwHavePay'");
    target.tvHaveFh = Utils.findRequiredViewAsType(source, R.id.tv_have_fh, "field 'tvHaveFh'", TextView.class);
    target.vwHaveFh = Utils.findRequiredView(source, R.id.vw_have_fh, "field 'vwHaveFh'");
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.vwComplete = Utils.findRequiredView(source, R.id.vw_complete, "field 'vwComplete'");
    target.llNoDate = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoDate'", LinearLayout.class);
    target.rfLayout = Utils.findRequiredViewAsType(source, R.id.rf_layout, "field 'rfLayout'", SwipeRefreshLayout.class);
    // The one local view variable is reused for every click target; copying it into a field before
    // the next lookup is what lets unbind reach each row later.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'btBack'");
    viewBack = view;
    // Debouncing keeps a burst of rapid taps on the back row from calling btBack more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
    // The clickable views are the row containers with ll_ or rl_ ids, separate from the tv_ labels
    // and vw_ views of each tab bound above.
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'btAll'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_pay, "method 'btWaitPay'");
    viewWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btWaitPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_have_pay, "method 'btHavePay'");
    viewHavePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btHavePay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_have_fh, "method 'btHaveFh'");
    viewHaveFh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btHaveFh();
      }
    });
    // The completed tab calls llComplete rather than a bt-prefixed method, so renaming either side
    // means changing this call.
    view = Utils.findRequiredView(source, R.id.ll_complete, "method 'llComplete'");
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llComplete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugOrderActivity target = this.target;
    // Reading target into a local and nulling the field before anything else makes a second unbind
    // throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields leaves the activity with no references to these views after
    // unbind.
    target.tvTitle = null;
    target.rcDrugOrder = null;
    target.tvAll = null;
    target.vwAll = null;
    target.tvNotification = null;
    target.tvWaitPay = null;
    target.vwWaitPay = null;
    target.tvHavePay = null;
    target.vwHavePay = null;
    target.tvHaveFh = null;
    target.vwHaveFh = null;
    target.tvComplete = null;
    target.vwComplete = null;
    target.llNoDate = null;
    target.rfLayout = null;

    // Listeners are removed as well because the anonymous listeners capture target and would
    // otherwise keep calling into the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewWaitPay.setOnClickListener(null);
    viewWaitPay = null;
    viewHavePay.setOnClickListener(null);
    viewHavePay = null;
    viewHaveFh.setOnClickListener(null);
    viewHaveFh = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
