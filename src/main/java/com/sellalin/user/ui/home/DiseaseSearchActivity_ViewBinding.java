/*
 * ButterKnife binding for DiseaseSearchActivity. The constructor assigns the five required views
 * to the activity fields and attaches debounced listeners so both the return and submit buttons
 * call onclick. unbind clears those fields and detaches the listeners, and it works only once.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class DiseaseSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind runs. A later unbind call then throws.
   */
  private DiseaseSearchActivity target;

  private View returnBtnView;
  private View submitBtnView;

  @UiThread
  public DiseaseSearchActivity_ViewBinding(final DiseaseSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.findEdit = Utils.findRequiredViewAsType(source, R.id.find_edit, "field 'findEdit'", EditText.class);
    target.editclearBtn = Utils.findRequiredViewAsType(source, R.id.find_edit_clear_btn, "field 'editclearBtn'", ImageButton.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.disease_search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The return button is only a click target here, with no activity field.
    view = Utils.findRequiredView(source, R.id.title_return_btn, "method 'onclick'");
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_submit_btn, "method 'onclick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseaseSearchActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.findEdit = null;
    target.editclearBtn = null;
    target.searchLayout = null;
    target.progressBar = null;

    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
