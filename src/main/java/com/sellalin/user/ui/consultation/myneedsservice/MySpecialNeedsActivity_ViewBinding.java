/*
 * Connects the normal-needs activity to its layout. It binds the search box and the no-data layout
 * into fields and routes clicks on bt_back and rl_ygq to btBack and btYgq. unbind clears the
 * fields and both listeners and may run only once.
 */
package com.sellalin.user.ui.consultation.myneedsservice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MySpecialNeedsActivity_ViewBinding implements Unbinder {
  private MySpecialNeedsActivity target;

  private View backView;
  private View ygqView;

  @UiThread
  public MySpecialNeedsActivity_ViewBinding(MySpecialNeedsActivity target) {
    // The ids are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpecialNeedsActivity_ViewBinding(final MySpecialNeedsActivity target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.llNoDate = Utils.findRequiredViewAsType(source, R.id.ll_no_date, "field 'llNoDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
    // Here rl_ygq is only a click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_ygq, "method 'btYgq'");
    ygqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btYgq();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpecialNeedsActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.llNoDate = null;

    backView.setOnClickListener(null);
    backView = null;
    ygqView.setOnClickListener(null);
    ygqView = null;
  }
}
