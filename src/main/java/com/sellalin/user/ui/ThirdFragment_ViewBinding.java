/*
 * Binds the views of a ThirdFragment's layout into the fragment's fields and sends clicks from ten
 * views to its onClick method, and unbind undoes both. The constructor looks up each view in
 * source by resource id and throws if a view is missing or has the wrong type. It keeps each click
 * view in one of its own fields so that unbind can detach the listener later. unbind works only
 * once per binding: it clears target first, then nulls the fragment's fields, then removes every
 * listener.
 */
package com.sellalin.user.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class ThirdFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. unbind sets it to null, and a null value marks the bindings
   * as already cleared.
   */
  private ThirdFragment target;

  /**
   * Each View field below holds one click-bound view so unbind can remove its listener. Of these,
   * only rightImgBtn also has a field on the fragment; the layouts are held here alone.
   */
  private View rightImgBtnView;

  private View titleMsgLayout;

  private View thirdUserLayout;

  private View thirdSetupLayout;

  private View thirdIntegralLayout;

  private View thirdUserDetailLayout;

  private View thirdHeightLayout;

  private View thirdPrescripLayout;

  private View thirdOrderLayout;

  private View thirdMoneyLayout;

  /**
   * source is the root of the inflated layout, and this must run on the UI thread. The quoted
   * strings only name the binding in the exception thrown when a required view is absent or cannot
   * be cast.
   */
  @UiThread
  public ThirdFragment_ViewBinding(final ThirdFragment target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // title_right_img_btn is both a field and a click target, so it is found once as a plain View,
    // then cast for the field, and that same object gets the listener.
    View view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onClick'");
    target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
    rightImgBtnView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same target.onClick with the clicked view, so the fragment
        // must tell the sources apart by the view's id.
        target.onClick(v);
      }
    });
    target.titleMsgBtn = Utils.findRequiredViewAsType(source, R.id.title_msg_btn, "field 'titleMsgBtn'", ImageView.class);
    target.homeBody = Utils.findRequiredViewAsType(source, R.id.home_body, "field 'homeBody'", LinearLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.thirdUsernoLogin = Utils.findRequiredViewAsType(source, R.id.third_userno_login, "field 'thirdUsernoLogin'", TextView.class);
    target.thirdUserLogin = Utils.findRequiredViewAsType(source, R.id.third_user_login, "field 'thirdUserLogin'", LinearLayout.class);
    target.thirdNameTxt = Utils.findRequiredViewAsType(source, R.id.third_name_txt, "field 'thirdNameTxt'", TextView.class);
    target.thirdVipCount = Utils.findRequiredViewAsType(source, R.id.third_vip_count, "field 'thirdVipCount'", TextView.class);
    target.thirdUserImg = Utils.findRequiredViewAsType(source, R.id.third_user_img, "field 'thirdUserImg'", ImageView.class);
    // The field is bound to R.id.title_msg_count from the title bar, not to a third_ id as the
    // field name would suggest.
    target.thirdMsgCount = Utils.findRequiredViewAsType(source, R.id.title_msg_count, "field 'thirdMsgCount'", TextView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.thirdTopLayout = Utils.findRequiredViewAsType(source, R.id.third_top_layout, "field 'thirdTopLayout'", RelativeLayout.class);
    target.thirdTopImg = Utils.findRequiredViewAsType(source, R.id.third_top_img, "field 'thirdTopImg'", ImageView.class);
    // The local variable view is reused for each lookup. title_msg_layput is bound only for
    // clicks, so the only reference to it is titleMsgLayout.
    view = Utils.findRequiredView(source, R.id.title_msg_layput, "method 'onClick'");
    titleMsgLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining seven layouts follow the same click-only pattern, each kept in its own field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.third_user_layout, "method 'onClick'");
    thirdUserLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_setup_layout, "method 'onClick'");
    thirdSetupLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_integral_layout, "method 'onClick'");
    thirdIntegralLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_userdetail_layout, "method 'onClick'");
    thirdUserDetailLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_height_layout, "method 'onClick'");
    thirdHeightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_prescrip_layout, "method 'onClick'");
    thirdPrescripLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_order_layout, "method 'onClick'");
    thirdOrderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_money_layout, "method 'onClick'");
    thirdMoneyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree. Any use of these fields
    // in the fragment after unbind will hit null.
    target.titleTxt = null;
    target.titleLayout = null;
    target.rightImgBtn = null;
    target.titleMsgBtn = null;
    target.homeBody = null;
    target.swiperefresh = null;
    target.thirdUsernoLogin = null;
    target.thirdUserLogin = null;
    target.thirdNameTxt = null;
    target.thirdVipCount = null;
    target.thirdUserImg = null;
    target.thirdMsgCount = null;
    target.nestedscrollview = null;
    target.thirdTopLayout = null;
    target.thirdTopImg = null;

    // Each anonymous listener captures the final target, so removing it breaks the link from the
    // view back to the fragment; the stored views are then released too.
    rightImgBtnView.setOnClickListener(null);
    rightImgBtnView = null;
    titleMsgLayout.setOnClickListener(null);
    titleMsgLayout = null;
    thirdUserLayout.setOnClickListener(null);
    thirdUserLayout = null;
    thirdSetupLayout.setOnClickListener(null);
    thirdSetupLayout = null;
    thirdIntegralLayout.setOnClickListener(null);
    thirdIntegralLayout = null;
    thirdUserDetailLayout.setOnClickListener(null);
    thirdUserDetailLayout = null;
    thirdHeightLayout.setOnClickListener(null);
    thirdHeightLayout = null;
    thirdPrescripLayout.setOnClickListener(null);
    thirdPrescripLayout = null;
    thirdOrderLayout.setOnClickListener(null);
    thirdOrderLayout = null;
    thirdMoneyLayout.setOnClickListener(null);
    thirdMoneyLayout = null;
  }
}
