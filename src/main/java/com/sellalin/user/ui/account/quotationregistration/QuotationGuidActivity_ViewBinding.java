/*
 * Connects QuotationGuidActivity's annotated field and click methods to the views of its layout,
 * and undoes that on unbind. The constructor looks up tv_title into the activity field. It wraps
 * each of the three clickable views in a debouncing listener that calls the matching activity
 * method, and keeps the views so unbind can detach them. unbind can run only once: it clears the
 * target first, so a second call throws IllegalStateException, and then it nulls the field and
 * removes every listener.
 */
package com.sellalin.user.ui.account.quotationregistration;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class QuotationGuidActivity_ViewBinding implements Unbinder {
  private QuotationGuidActivity target;

  private View llFwGs;

  private View llYwZc;

  private View llBack;

  @UiThread
  public QuotationGuidActivity_ViewBinding(QuotationGuidActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationGuidActivity_ViewBinding(final QuotationGuidActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_fw_gs, "method 'btFwGs'");
    llFwGs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btFwGs();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yw_zc, "method 'btYwZc'");
    llYwZc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btYwZc();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'btBack'");
    llBack = view;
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
    QuotationGuidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    llFwGs.setOnClickListener(null);
    llFwGs = null;
    llYwZc.setOnClickListener(null);
    llYwZc = null;
    llBack.setOnClickListener(null);
    llBack = null;
  }
}
