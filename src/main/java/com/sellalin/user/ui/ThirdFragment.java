/*
 * Account tab shown inside MainActivity. It displays the user's header (name or masked phone,
 * member number, avatar and message count) and a set of entry tiles, most of which require login.
 * onAttach casts the context to MainActivity and records the login state. onCreateView binds
 * views, sets up pull-to-refresh and the fading title bar, then calls loadUserData, which feeds
 * updateUserInfo through userData and picDomain. When the fragment is shown again, data reloads
 * only if the login state has changed; results for request codes 1015, 1002 and 1000 reload it on
 * result 2001.
 */
package com.sellalin.user.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.base.BaseFragment;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.login.PersonalDataActivity;
import com.sellalin.user.ui.third.HealthFileActivity;
import com.sellalin.user.ui.third.IntegralDetailActivity;
import com.sellalin.user.ui.third.MoneyActivity;
import com.sellalin.user.ui.third.NewsListActivity;
import com.sellalin.user.ui.third.OrderActivity;
import com.sellalin.user.ui.third.PrescripRecordListActivity;
import com.sellalin.user.ui.third.SetupActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.SPUtils;
import com.sellalin.user.view.imageload.ImageLoad;

import org.json.JSONObject;

public class ThirdFragment extends BaseFragment {

    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.third_top_img)
    ImageView thirdTopImg;
    @BindView(R.id.third_top_layout)
    RelativeLayout thirdTopLayout;
    @BindView(R.id.title_msg_btn)
    ImageView titleMsgBtn;
    @BindView(R.id.third_msg_count)
    TextView thirdMsgCount;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.third_user_img)
    ImageView thirdUserImg;
    @BindView(R.id.third_name_txt)
    TextView thirdNameTxt;
    @BindView(R.id.third_vip_count)
    TextView thirdVipCount;
    @BindView(R.id.third_user_login)
    LinearLayout thirdUserLogin;
    @BindView(R.id.third_username_nologin)
    TextView thirdUsernoLogin;
    @BindView(R.id.home_body)
    LinearLayout homeBody;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;

    /**
     * Always a MainActivity, because onAttach casts it; initView relies on that type again.
     */
    private Activity activity;
    private Unbinder unbinder;
    /**
     * Stays empty until a response with result > 0 arrives; updateUserInfo reads it only when
     * logged in.
     */
    private JSONObject userData = new JSONObject();
    private String picDomain;
    /**
     * The login state at attach time or at the last state-triggered reload. onHiddenChanged
     * compares against it to decide whether to fetch again.
     */
    private boolean lastLoginState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other activity.
        activity = (MainActivity) context;
        lastLoginState = SPUtils.getLoginState(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_third_fragment, container, false);
        // The unbinder is kept for onDestroyView. Binding must come before initView, which uses
        // the bound fields.
        unbinder = ButterKnife.bind(this, view);
        systemBarUtil.setStatusBar(activity, false);
        // ImmersionBar adjusts titleLayout for the status bar so the title sits below it.
        ImmersionBar.setTitleBar(activity, titleLayout);
        initView();
        progressUtil.show(null, "加载中...", false);
        loadUserData();
        return view;
    }

    /**
     * Both third_user_layout and third_userdetail_layout open PersonalDataActivity with intentType
     * 1 under request 1002. Results for 1018 and 1003 fall to onActivityResult's default branch
     * and change nothing. The call-service button needs no login.
     */
    @OnClick({R.id.third_user_layout, R.id.third_money_layout, R.id.third_integral_layout, R.id.third_order_layout, R.id.third_prescrip_layout, R.id.third_height_layout,
            R.id.third_setup_layout, R.id.title_right_img_btn, R.id.title_msg_layput, R.id.third_userdetail_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_img_btn:
                showCallServiceDialog();
                break;
            case R.id.title_msg_layput:
                if (SPUtils.isLogin(activity)) {
                    Intent intent = new Intent(activity, NewsListActivity.class);
                    startActivityForResult(intent, 1015);
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.third_user_layout:
                if (SPUtils.isLogin(activity)) {
                    Intent intent = new Intent(activity, PersonalDataActivity.class);
                    intent.putExtra("intentType", 1);
                    startActivityForResult(intent, 1002);
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.third_userdetail_layout:
                if (SPUtils.isLogin(activity)) {
                    Intent intent = new Intent(activity, PersonalDataActivity.class);
                    intent.putExtra("intentType", 1);
                    startActivityForResult(intent, 1002);
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.third_money_layout:
                if (SPUtils.isLogin(activity)) {
                    Intent intent = new Intent(activity, MoneyActivity.class);
                    startActivityForResult(intent, 1018);
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.third_integral_layout:
                if (SPUtils.isLogin(activity)) {
                    Intent intent = new Intent(activity, IntegralDetailActivity.class);
                    startActivity(intent);
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.third_order_layout:
                if (SPUtils.isLogin(activity)) {
                    Intent intent = new Intent(activity, OrderActivity.class);
                    startActivity(intent);
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.third_prescrip_layout:
                if (SPUtils.isLogin(activity)) {
                    Intent intent = new Intent(activity, PrescripRecordListActivity.class);
                    startActivity(intent);
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.third_height_layout:
                if (SPUtils.isLogin(activity)) {
                    Intent intent = new Intent(activity, HealthFileActivity.class);
                    startActivity(intent);
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.third_setup_layout:
                if (SPUtils.isLogin(activity)) {
                    Intent intent = new Intent(activity, SetupActivity.class);
                    startActivityForResult(intent, 1003);
                } else {
                    navigateToLogin(activity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The body and title start hidden and appear only in updateUserInfo, so nothing shows until
     * the first load succeeds or the logged-out path runs. This method also sets MainActivity's
     * currentTab to 2.
     */
    private void initView() {
        homeBody.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        ((MainActivity) activity).currentTab = 2;
        CommonUtil.setViewHeight(thirdTopImg, 200, activity);
        CommonUtil.setViewHeight(thirdTopLayout, 200, activity);
        CommonUtil.setViewSize(titleMsgBtn, 34, 34, activity);
        swiperefresh.setColorSchemeColors(CommonUtil.getColor(activity, R.color.color_0fb8));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUserData();
            }
        });
        // Fade the title bar background in while scrolling through its height
        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // alpha persists between scroll events, so past the title height the opaque colour is
            // set only once. titleHeight is read once, when initView creates the listener.
            int alpha = 0;
            int titleHeight = titleLayout.getLayoutParams().height;
            float ratio = 0f;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title text appears only after scrolling more than 15.
                if (scrollY > 15) {
                    titleTxt.setVisibility(View.VISIBLE);
                } else {
                    titleTxt.setVisibility(View.GONE);
                }
                // Within the title height, alpha scales linearly. For example, with titleHeight
                // 100 and scrollY 40, ratio is 0.4 and alpha is 102; at scrollY 100, alpha reaches
                // 255. Beyond the height the colour is made opaque once. Scrolling back into range
                // recalculates it.
                if (scrollY <= titleHeight) {
                    ratio = (float) scrollY / titleHeight;
                    alpha = (int) (ratio * 255);
                    titleLayout.setBackgroundColor(Color.argb(alpha, 15, 184, 132));
                } else if (alpha < 255) {
                    alpha = 255;
                    titleLayout.setBackgroundColor(Color.argb(alpha, 15, 184, 132));
                }
            }
        });
    }

    /**
     * Logged in: posts to getHomeUserUrl, and on result > 0 stores data and picdomain, then
     * redraws. Logged out: sends no request, clears the refresh spinner and progress indicator at
     * once, and redraws the logged-out header.
     */
    private void loadUserData() {
        if (SPUtils.isLogin(activity)) {
            HttpParamModel paramModel = HttpParamModel.create();
            httpUtil.postRequest(activity, getClass().getName(), Config.URL.getHomeUserUrl, paramModel, new HttpResponseHandler() {

                @Override
                public void onError(int errorCode) {
                    if (swiperefresh != null) {
                        swiperefresh.setRefreshing(false);
                    }
                    progressUtil.dismiss();
                }

                @Override
                public void onObjectResult(JSONObject json) {
                    // A result of zero or below leaves the previous values on screen and skips
                    // updateUserInfo.
                    if (ModelUtil.getInt(json, "result") > 0) {
                        userData = ModelUtil.getObject(json, "data");
                        picDomain = ModelUtil.getString(json, "picdomain");
                        updateUserInfo();
                    }
                }
            });
        } else {
            if (swiperefresh != null) {
                swiperefresh.setRefreshing(false);
            }
            progressUtil.dismiss();
            updateUserInfo();
        }
    }

    /**
     * Reached from both paths of loadUserData, and makes the title bar visible each time.
     */
    private void updateUserInfo() {
        titleLayout.setVisibility(View.VISIBLE);
        if (SPUtils.isLogin(activity)) {
            thirdUsernoLogin.setVisibility(View.GONE);
            thirdUserLogin.setVisibility(View.VISIBLE);
            // Without a name, the stored phone is shown instead. If it is longer than 7
            // characters, the first 3 and last 4 are kept, so 12345678901 becomes 123****8901. A
            // phone of 7 characters or fewer is shown as is.
            if (TextUtils.isEmpty(ModelUtil.getString(userData, "name"))) {
                String nameTxt = SPUtils.getPhone(activity);
                if (nameTxt.length() > 7) {
                    nameTxt = nameTxt.substring(0, 3) + "****" + nameTxt.substring(nameTxt.length() - 4, nameTxt.length());
                }
                thirdNameTxt.setText(nameTxt);
            } else {
                thirdNameTxt.setText(ModelUtil.getString(userData, "name"));
            }
            thirdMsgCount.setText(ModelUtil.getString(userData, "messagecount"));
            thirdVipCount.setText(String.format("会员编号：%s", ModelUtil.getString(userData, "userno")));
            ImageLoad.load(activity, picDomain, ModelUtil.getString(userData, "headpic"), R.drawable.default_user_icon, thirdUserImg);
        } else {
            // Logged out resets the count to 0 and swaps in the not-logged-in block; userData is
            // not read on this path.
            thirdMsgCount.setText("0");
            thirdUsernoLogin.setVisibility(View.VISIBLE);
            thirdUserLogin.setVisibility(View.GONE);
        }
        // The body fades in only the first time; later refreshes find it visible and skip the
        // animation.
        if (homeBody.getVisibility() == View.GONE) {
            CommonUtil.fadeIn(homeBody, 500, null, true);
        }
    }

    /**
     * A reload happens only when the current login state differs from lastLoginState, for example
     * after logging in elsewhere while this tab was hidden. Otherwise only the status bar is
     * reapplied. Nothing runs if the base class has not set systemBarUtil.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && systemBarUtil != null) {
            systemBarUtil.setStatusBar(activity, false);
            if (lastLoginState != SPUtils.getLoginState(activity)) {
                lastLoginState = SPUtils.getLoginState(activity);
                progressUtil.show(null, "加载中...", false);
                loadUserData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran. Unbinding nulls the bound fields, which is
        // what the swiperefresh null checks in loadUserData's callbacks account for.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * ACTION_DIAL only fills the number into the dialer. Confirm is the second button, after
     * cancel.
     */
    private void showCallServiceDialog() {
        alertDialogUtil.showTwoButtonMessage("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }

    /**
     * Only request codes 1015, 1002 and 1000 with result 2001 reload. The progress indicator is
     * shown first because loadUserData dismisses it on its error and logged-out paths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1015:
                if (resultCode == 2001) {
                    progressUtil.show(null, "加载中...", false);
                    loadUserData();
                }
                break;
            case 1002:
                if (resultCode == 2001) {
                    progressUtil.show(null, "加载中...", false);
                    loadUserData();
                }
                break;
            case 1000:
                if (resultCode == 2001) {
                    progressUtil.show(null, "加载中...", false);
                    loadUserData();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
