/*
 * Binds WebViewActivity's title text, return and right image buttons, WebView and progress bar by
 * resource id, and sends clicks on both buttons to the activity's onclick. unbind reverses this
 * only once: it clears target, nulls the activity's fields and removes both listeners.
 */
package com.sellalin.user.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View returnBtnView;

  private View rightImgBtnView;

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // Both buttons are bound as a field and as a click target, so each is found once as a View,
    // cast for the field, and given the listener on that same object.
    View view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
    target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onclick'");
    target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
    rightImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWeb'", WebView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.returnBtn = null;
    target.rightImgBtn = null;
    target.mWeb = null;
    target.bar = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    rightImgBtnView.setOnClickListener(null);
    rightImgBtnView = null;
  }
}
