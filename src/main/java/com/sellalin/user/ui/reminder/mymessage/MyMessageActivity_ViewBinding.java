/*
 * Binds MyMessageActivity's list, refresh layout, title and empty view into its fields by id, and
 * wires the back button to btBack through a debounced click. unbind reverses this. Every lookup is
 * required, so a missing id or a wrong view type fails at bind time rather than later.
 */
package com.sellalin.user.ui.reminder.mymessage;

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

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  private View viewBack;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.rvMyMessage = Utils.findRequiredViewAsType(source, R.id.rv_my_message, "field 'rvMyMessage'", RecyclerView.class);
    target.rfLayout = Utils.findRequiredViewAsType(source, R.id.rf_layout, "field 'rfLayout'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'tvTitle'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'btBack'");
    viewBack = view;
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
    MyMessageActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyMessage = null;
    target.rfLayout = null;
    target.tvTitle = null;
    target.llNoData = null;

    // Removing the listener drops the view's reference to the activity before the stored view is
    // released.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
