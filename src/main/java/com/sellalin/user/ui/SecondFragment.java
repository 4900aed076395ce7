/*
 * Shows a course page inside MainActivity's tab bar: a titled header with a customer-service
 * button, a tab segment, and a pager whose pages come from a course type list fetched from the
 * server. onCreateView binds the views and sets up the pager and tab segment. It then shows a
 * progress dialog and starts the request; a successful reply feeds the list to the adapter and
 * fades the tab segment in. The request runs again when SPUtils.isChanged returns a value
 * different from the one last seen, or on one specific activity result. The view bindings are
 * released in onDestroyView.
 */
package com.sellalin.user.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.adapter.SecondFragmentAdapter;
import com.sellalin.user.ui.base.BaseFragment;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.DeviceUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.SPUtils;
import com.sellalin.user.view.NoScrollViewPager;
import com.sellalin.user.view.customview.tabsegment.TabSegment;

import org.json.JSONArray;
import org.json.JSONObject;

public class SecondFragment extends BaseFragment {
  @BindView(R.id.title_txt)
  TextView titleTxt;
  @BindView(R.id.pager)
  NoScrollViewPager pager;
  @BindView(R.id.titlePage)
  TabSegment tabLayout;
  @BindView(R.id.title_right_img_btn)
  ImageButton rightImgBtn;
  @BindView(R.id.layout)
  LinearLayout layout;

  /**
   * Last non-empty type list received; it starts empty and is replaced only by a reply that has at
   * least one entry.
   */
  private JSONArray typeList = new JSONArray();
  private SecondFragmentAdapter adapter;
  /**
   * Value of SPUtils.isChanged captured at attach time and again after each change found in
   * onHiddenChanged; a difference triggers a reload.
   */
  private boolean loggedIn;

  private

  Activity activity;
  private Unbinder unbinder;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast throws if the fragment is attached to any activity other than MainActivity.
    // initView relies on the same cast.
    this.activity = (MainActivity) context;
    loggedIn = SPUtils.isChanged(activity);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.activity_second_fragment, container, false);
    systemBarUtil.setStatusBarColor(activity, R.color.color_0fb8);
    // Binding must come before initView, which uses the bound views; the returned unbinder is
    // released in onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    initView();
    progressUtil.show(null, "加载中...", false);
    loadTypeList();
    return view;
  }

  @OnClick({R.id.title_right_img_btn})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.title_right_img_btn:
        callCustomerService();
        break;
    }
  }

  private void initView() {
    titleTxt.setText("康养大学");
    // Hidden until a successful type list reply fades it in.
    tabLayout.setVisibility(View.GONE);
    rightImgBtn.setVisibility(View.VISIBLE);
    ((MainActivity) activity).currentTab = 0;
    DeviceUtil.fitStatusBar(layout);
    adapter = new SecondFragmentAdapter(getChildFragmentManager());
    pager.setAdapter(adapter);
    tabLayout.setupWithViewPager(pager);
  }

  private void loadTypeList() {
    HttpParamModel requestUtil = HttpParamModel.create();
    httpUtil.postRequest(activity, getClass().getName(), Config.URL.courseListUrl, requestUtil, new HttpResponseHandler() {


      @Override
      public void onError(int statusCode) {
        progressUtil.dismiss();
      }

      @Override
      public void onObjectResult(JSONObject result) {
        // Only a positive result updates the UI; with any other result the existing tabs and pages
        // stay as they were.
        if (ModelUtil.getInt(result, "result") > 0) {
          CommonUtil.fadeIn(tabLayout, 500, null, true);
          JSONArray array = ModelUtil.getArray(result, "data", "typelist");
          // more than four types: scrollable tabs, otherwise fixed
          if (array.length() > 4) {
            tabLayout.setMode(0);
          } else {
            tabLayout.setMode(1);
          }
          // An empty list leaves the adapter's previous items in place, even though the mode above
          // has already been set for a length of zero.
          if (array.length() > 0) {
            typeList = array;
            adapter.setItems(typeList);
          }
        }
      }
    });
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Showing this tab again restores its status bar colour, which the tabs of the one activity
    // share; the null check skips this when systemBarUtil is unset.
    if (!hidden && systemBarUtil != null) {
      systemBarUtil.setStatusBarColor(activity, R.color.color_0fb8);
    }

    // Runs on both hide and show. If isChanged was false at attach and is true now, the stored
    // value flips to true and the list reloads once; a later call with no change does nothing.
    if (loggedIn != SPUtils.isChanged(activity)) {
      loggedIn = SPUtils.isChanged(activity);
      progressUtil.show(null, "加载中...", false);
      loadTypeList();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Skips unbinding when onCreateView never bound the views, because unbinder would then be
    // null.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  private void callCustomerService() {
    alertDialogUtil.showDialog("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
      @Override
      public void call() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        startActivity(new Intent("android.intent.action.DIAL").setData(Uri.parse("tel:" + Config.servicePhone)));
      }
    });

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only this exact pair of request and result codes reloads the list; the superclass is called
    // afterwards for every result.
    if (requestCode == 1000
            && resultCode == 2001) {
      progressUtil.show(null, "加载中...", false);
      loadTypeList();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
