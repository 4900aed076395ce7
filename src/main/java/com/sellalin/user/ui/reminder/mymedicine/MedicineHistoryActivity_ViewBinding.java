/*
 * Binds the medicine history screen. The constructor finds the required RecyclerView, the title
 * and time TextViews and the empty-list LinearLayout in the root view, stores them into
 * MedicineHistoryActivity's fields, and routes bt_back clicks to btBack through a debouncing
 * listener. unbind clears those fields and the listener, and may be called only once.
 */
package com.sellalin.user.ui.reminder.mymedicine;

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

public class MedicineHistoryActivity_ViewBinding implements Unbinder {
  private MedicineHistoryActivity target;

  private View backView;

  @UiThread
  public MedicineHistoryActivity_ViewBinding(MedicineHistoryActivity target) {
    // Uses the window's decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineHistoryActivity_ViewBinding(final MedicineHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.rcMedicine = Utils.findRequiredViewAsType(source, R.id.rv_medicine_list, "field 'rcMedicine'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llNoDrug = Utils.findRequiredViewAsType(source, R.id.ll_no_drug, "field 'llNoDrug'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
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
    MedicineHistoryActivity target = this.target;
    // Fails on a repeat call, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcMedicine = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.llNoDrug = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
