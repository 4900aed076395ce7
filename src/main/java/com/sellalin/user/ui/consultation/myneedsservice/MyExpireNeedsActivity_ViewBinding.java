/*
 * Wires the expired-needs activity to its layout. It finds the search box, no-data layout, rl_ygq
 * and tv_gq and assigns them to the activity's fields, and it routes clicks on rl_ygq and bt_back
 * to btYgq and btBack. unbind clears the fields, detaches both click listeners, and can run only
 * once.
 */
package com.sellalin.user.ui.consultation.myneedsservice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MyExpireNeedsActivity_ViewBinding implements Unbinder {
  private MyExpireNeedsActivity target;

  private View ygqView;
  private View backView;

  @UiThread
  public MyExpireNeedsActivity_ViewBinding(MyExpireNeedsActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExpireNeedsActivity_ViewBinding(final MyExpireNeedsActivity target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.llNoDate = Utils.findRequiredViewAsType(source, R.id.ll_no_date, "field 'llNoDate'", LinearLayout.class);
    // rl_ygq is both a bound field and a click target, so the same view is also kept in ygqView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_ygq, "field 'rlYgq' and method 'btYgq'");
    target.rlYgq = Utils.castView(view, R.id.rl_ygq, "field 'rlYgq'", RelativeLayout.class);
    ygqView = view;
    // DebouncingOnClickListener ignores repeated clicks until the main thread has moved past the
    // current one, so a rapid double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btYgq();
      }
    });
    target.tvGq = Utils.findRequiredViewAsType(source, R.id.tv_gq, "field 'tvGq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    backView = view;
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
    MyExpireNeedsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.llNoDate = null;
    target.rlYgq = null;
    target.tvGq = null;

    // The listeners are detached so that the views no longer call into the released activity.
    ygqView.setOnClickListener(null);
    ygqView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
