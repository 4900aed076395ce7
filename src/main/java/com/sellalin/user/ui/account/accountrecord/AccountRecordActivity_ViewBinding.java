/*
 * Connects AccountRecordActivity to its layout. The constructor finds each view by id under the
 * given root and stores it in the matching activity field. It also attaches debounced click
 * listeners that call btSelectTime, btType and btBack. unbind undoes this by nulling those fields
 * and detaching the three listeners, and it may run only once per binding.
 */
package com.sellalin.user.ui.account.accountrecord;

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

public class AccountRecordActivity_ViewBinding implements Unbinder {
  private AccountRecordActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View selectTimeView;

  private View typeView;

  private View backView;

  @UiThread
  public AccountRecordActivity_ViewBinding(AccountRecordActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRecordActivity_ViewBinding(final AccountRecordActivity target, View source) {
    this.target = target;

    View view;
    // When an id is missing, the lookup throws with the description string naming the field or
    // method, so a layout without any one of these ids cannot bind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNoData'", LinearLayout.class);
    target.vwTotal = Utils.findRequiredView(source, R.id.vw_total, "field 'vwTotal'");
    view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'btSelectTime'");
    selectTimeView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap opens SelectTimeActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSelectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'btType'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btType();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_begin, "method 'btBack'");
    backView = view;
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
    AccountRecordActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.tvSelectTime = null;
    target.tvTotal = null;
    target.recyclerView = null;
    target.swLayout = null;
    target.llNoData = null;
    target.vwTotal = null;

    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
