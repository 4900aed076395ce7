/*
 * Connects a SelectTimeActivity to its layout: the constructor looks up each required view from a
 * root view, stores it in the activity's fields, and attaches debouncing click listeners that call
 * the matching activity method. The eight clickable views are also kept here so unbind can later
 * detach their listeners. unbind may run only once after construction; it nulls the activity's
 * view fields and removes every listener so the views stop referencing the activity.
 */
package com.sellalin.user.ui.account.accountrecord;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class SelectTimeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private SelectTimeActivity target;

  /**
   * Kept solely so unbind can remove this view's listener; the other view fields below serve the
   * same purpose.
   */
  private View viewTvSave;

  private View viewCbDate;

  private View viewCbAll;

  private View viewTvStart;

  private View viewTvEnd;

  private View viewTvMonth;

  private View viewIvClear;

  private View viewBtBegin;

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once and then cast, so the same
    // instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'toSave'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewTvSave = view;
    // The debouncing listener drops further clicks until the reset it posts to the main thread has
    // run, so a fast double tap calls toSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSave();
      }
    });
    target.rl_save = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rl_save'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_date, "field 'cb_date' and method 'cbDate'");
    target.cb_date = Utils.castView(view, R.id.cb_date, "field 'cb_date'", CheckBox.class);
    viewCbDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cb_all' and method 'cbAll'");
    target.cb_all = Utils.castView(view, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    viewCbAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'tvStart'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'tvEnd'");
    target.tv_end = Utils.castView(view, R.id.tv_end, "field 'tv_end'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEnd();
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'setTv_month'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    viewTvMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTv_month();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'clear'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    // iv_begin only gets a click handler; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.iv_begin, "method 'btBegin'");
    viewBtBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBegin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeActivity target = this.target;
    // A second unbind call fails here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the guard above trips on any later call.
    this.target = null;

    // Only fields the constructor assigned are nulled; iv_begin never had one.
    target.tv_title = null;
    target.tv_save = null;
    target.rl_save = null;
    target.cb_date = null;
    target.cb_all = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_middle = null;
    target.tv_month = null;
    target.iv_clear = null;

    // Each listener captures the activity, so removing it stops the view from holding the
    // activity.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewCbDate.setOnClickListener(null);
    viewCbDate = null;
    viewCbAll.setOnClickListener(null);
    viewCbAll = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewBtBegin.setOnClickListener(null);
    viewBtBegin = null;
  }
}
