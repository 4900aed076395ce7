/*
 * Connects AppealDetailsActivity's fields to views in its window and routes two clicks to it:
 * tv_dismiss_appeal calls onViewClicked and ll_back calls btBack. Construct it only after the
 * activity's content view is set, because each required lookup throws for a missing id. unbind
 * then clears the fields and the listeners, and it may be called only once.
 */
package com.sellalin.user.ui.account.refundappeal.appeal;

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

public class AppealDetailsActivity_ViewBinding implements Unbinder {
  private AppealDetailsActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view the constructor wired.
   */
  private View dismissAppealView;

  private View backView;

  @UiThread
  public AppealDetailsActivity_ViewBinding(AppealDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealDetailsActivity_ViewBinding(final AppealDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    // The description string is used only in the error message thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_dismiss_appeal, "field 'tvDismissAppeal' and method 'onViewClicked'");
    target.tvDismissAppeal = Utils.castView(view, R.id.tv_dismiss_appeal, "field 'tvDismissAppeal'", TextView.class);
    dismissAppealView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llAppeal = Utils.findRequiredViewAsType(source, R.id.ll_appeal, "field 'llAppeal'", LinearLayout.class);
    target.tvAppealContent = Utils.findRequiredViewAsType(source, R.id.tv_appeal_content, "field 'tvAppealContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAppeal = Utils.findRequiredViewAsType(source, R.id.tv_appeal, "field 'tvAppeal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ll_back has no matching field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'btBack'");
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
    AppealDetailsActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFee = null;
    target.tvDismissAppeal = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.llAppeal = null;
    target.tvAppealContent = null;
    target.tvTitle = null;
    target.tvAppeal = null;
    target.recyclerView = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    dismissAppealView.setOnClickListener(null);
    dismissAppealView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
