/*
 * Connects LogisticsDetailsActivity to its layout. The constructor assigns the two lists, the
 * timeline header, its two labels and the title to the activity's fields. It then attaches
 * debounced click listeners that send the back row to btBack and the copy label to btCopy. unbind
 * reverses this once, clearing the fields and removing both listeners, and a second call throws.
 */
package com.sellalin.user.ui.account.drugorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class LogisticsDetailsActivity_ViewBinding implements Unbinder {
  private LogisticsDetailsActivity target;

  private View viewBack;

  private View viewCopy;

  @UiThread
  public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailsActivity_ViewBinding(final LogisticsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rcLogisticsList = Utils.findRequiredViewAsType(source, R.id.rc_logistics_list, "field 'rcLogisticsList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcLogisticsDetail = Utils.findRequiredViewAsType(source, R.id.rc_logistics_detail, "field 'rcLogisticsDetail'", RecyclerView.class);
    // The field name and the layout id differ here, so renaming either side means editing this
    // line rather than relying on matching names.
    target.vwWlHead = Utils.findRequiredViewAsType(source, R.id.ve_wl_head, "field 'vwWlHead'", LinearLayout.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.tvDeliveryNumber = Utils.findRequiredViewAsType(source, R.id.tv_delivery_number, "field 'tvDeliveryNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'btBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
    // The copy label is bound only as a click source; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'btCopy'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btCopy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcLogisticsList = null;
    target.tvTitle = null;
    target.rcLogisticsDetail = null;
    target.vwWlHead = null;
    target.tvExpress = null;
    target.tvDeliveryNumber = null;

    // Both listeners are removed so the captured target can no longer be reached from these views
    // after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
