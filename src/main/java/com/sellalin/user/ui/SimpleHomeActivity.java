/*
 * Simple-mode home screen. On creation it binds views, sets up pull-to-refresh and loads the
 * user's home data, which fills a greeting and an avatar through updateUserInfo. Every tile except
 * the customer-service call is gated on SPUtils.isLogin and sends logged-out users to
 * navigateToLogin. onResume runs a sign-in check at most once per stored day, and onActivityResult
 * reloads the header when certain child screens return result code 2001. The network callback and
 * updateUserInfo share userData and picDomain, so the header shows values from the most recent
 * successful response, or from the empty initial object before one arrives.
 */
package com.sellalin.user.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.BaseApp;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.home.ArticleListActivity;
import com.sellalin.user.ui.home.DepartmentActivity;
import com.sellalin.user.ui.home.HospitalAisleActivity;
import com.sellalin.user.ui.home.OutpatientActivity;
import com.sellalin.user.ui.home.SignInActivity;
import com.sellalin.user.ui.home.UniversityActivity;
import com.sellalin.user.ui.login.PersonalDataActivity;
import com.sellalin.user.ui.third.IntegralDetailActivity;
import com.sellalin.user.ui.third.NewsListActivity;
import com.sellalin.user.ui.third.OrderActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.DateUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.SPUtils;
import com.sellalin.user.view.imageload.ImageLoad;

import org.json.JSONObject;

public class SimpleHomeActivity extends BaseActivity {

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.simple_user_img)
    ImageView simpleUserImg;
    @BindView(R.id.simple_name_txt)
    TextView simpleNameTxt;

    /**
     * Starts as an empty object so updateUserInfo can run before any response arrives; its name is
     * then empty and the login/register label is shown. It is replaced only when a response has
     * result > 0.
     */
    private JSONObject userData = new JSONObject();
    /**
     * Passed with headpic to ImageLoad; it stays null until the first successful response.
     */
    private String picDomain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simplehome_layout);
        // Binding must happen before initView, which touches swiperefresh.
        ButterKnife.bind(this);
        systemBarUtil.setStatusBar(this, false);
        initView();
        // The blocking progress indicator is dismissed by loadHomeData's error and logged-out
        // paths.
        progressUtil.show(null, "加载中...", false);
        loadHomeData();
    }

    /**
     * One handler for all eleven bound views, dispatched by id. Only the 1015 and 1002 launches
     * are matched in onActivityResult; the other screens are started without expecting a result.
     */
    @OnClick({R.id.simple_msg_layout, R.id.simple_switch_layout, R.id.simple_userdetail_layout, R.id.simple_item_layout1, R.id.simple_item_layout2,
            R.id.simple_item_layout3, R.id.simple_item_layout4, R.id.simple_item_layout5, R.id.simple_item_layout6, R.id.simple_item_layout7,R.id.simple_item_layout8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.simple_msg_layout:
                if (SPUtils.isLogin(this)) {
                    Intent intent = new Intent(this, NewsListActivity.class);
                    startActivityForResult(intent, 1015);
                } else {
                    navigateToLogin();
                }
                break;
            // Finishes the activities tracked by BaseApp before starting MainActivity, then stores
            // simple mode as off.
            case R.id.simple_switch_layout:
                ((BaseApp) getApplicationContext()).finishAllActivities();
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                SPUtils.setSimpleMode(this, false);
                break;
            case R.id.simple_userdetail_layout:
                if (SPUtils.isLogin(this)) {
                    Intent intent1 = new Intent(this, PersonalDataActivity.class);
                    intent1.putExtra("intentType", 1);
                    startActivityForResult(intent1, 1002);
                } else {
                    navigateToLogin();
                }
                break;
            case R.id.simple_item_layout1:
                if (SPUtils.isLogin(this)) {
                    Intent intent2 = new Intent(this, DepartmentActivity.class);
                    startActivity(intent2);
                } else {
                    navigateToLogin();
                }
                break;
            case R.id.simple_item_layout2:
                if (SPUtils.isLogin(this)) {
                    Intent intent3 = new Intent(this, OutpatientActivity.class);
                    startActivity(intent3);
                } else {
                    navigateToLogin();
                }
                break;
            case R.id.simple_item_layout3:
                if (SPUtils.isLogin(this)) {
                    Intent intent4 = new Intent(this, OrderActivity.class);
                    startActivity(intent4);
                } else {
                    navigateToLogin();
                }
                break;
            // The only tile reachable without being logged in.
            case R.id.simple_item_layout4:
                showCallServiceDialog();
                break;
            case R.id.simple_item_layout5:
                if (SPUtils.isLogin(this)) {
                    Intent intent5 = new Intent(this, UniversityActivity.class);
                    startActivity(intent5);
                } else {
                    navigateToLogin();
                }
                break;
            case R.id.simple_item_layout6:
                if (SPUtils.isLogin(this)) {
                    Intent intent6 = new Intent(this, ArticleListActivity.class);
                    startActivityForResult(intent6, 1012);
                } else {
                    navigateToLogin();
                }
                break;
            case R.id.simple_item_layout7:
                if (SPUtils.isLogin(this)) {
                    Intent intent7 = new Intent(this, HospitalAisleActivity.class);
                    startActivity(intent7);
                } else {
                    navigateToLogin();
                }
                break;
            case R.id.simple_item_layout8:
                if (SPUtils.isLogin(this)) {
                    Intent intent8 = new Intent(this, IntegralDetailActivity.class);
                    startActivity(intent8);
                } else {
                    navigateToLogin();
                }
                break;
        }
    }

    /**
     * The swipe gesture reruns loadHomeData, whose error and logged-out paths clear the refreshing
     * state.
     */
    private void initView() {
        swiperefresh.setColorSchemeColors(CommonUtil.getColor(this, R.color.color_ff39));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHomeData();
            }
        });
    }

    /**
     * Logged in: posts to getHomeUserUrl, and on result > 0 stores data and picdomain, then
     * redraws. Logged out: sends no request, clears the refresh and progress indicators at once,
     * and redraws from the current userData.
     */
    private void loadHomeData() {
        if (SPUtils.isLogin(this)) {
            HttpParamModel paramModel = HttpParamModel.create();
            httpUtil.postRequest(this, getClass().getName(), Config.URL.getHomeUserUrl, paramModel, new HttpResponseHandler() {

                @Override
                public void onError(int errorCode) {
                    // Guards against the bound field being null when the callback arrives.
                    if (swiperefresh != null) {
                        swiperefresh.setRefreshing(false);
                    }
                    progressUtil.dismiss();
                }

                @Override
                public void onObjectResult(JSONObject json) {
                    // A result of zero or below leaves userData and picDomain unchanged and does
                    // not redraw the header.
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
     * Greets by name when the data has a non-empty name, otherwise shows the login/register label.
     * The avatar is loaded from picDomain and headpic, with default_user_icon as the placeholder.
     * Nothing is updated if getObject returned null for userData.
     */
    private void updateUserInfo() {
        if (userData != null) {
            if (!TextUtils.isEmpty(ModelUtil.getString(userData, "name"))) {
                simpleNameTxt.setText(String.format("下午好！%s", ModelUtil.getString(userData, "name")));
            } else {
                simpleNameTxt.setText("登录 / 注册");
            }
            ImageLoad.load(this, picDomain, ModelUtil.getString(userData, "headpic"), R.drawable.default_user_icon, simpleUserImg);
        }
    }

    /**
     * Result > 0: saves today's date and opens SignInActivity, passing the response's data as a
     * string, with no transition animation. Result -1: saves the date but opens nothing. Any other
     * result, or an error, saves nothing, so the next onResume asks again.
     */
    private void checkSignIn() {
        HttpParamModel paramModel = HttpParamModel.create();
        httpUtil.postRequestWithDialog(this, getClass().getName(), Config.URL.userSignInUrl, paramModel, new HttpResponseHandler() {

            @Override
            public void onObjectResult(JSONObject json) {
                if (ModelUtil.getInt(json, "result") > 0) {
                    SPUtils.saveSignInTime(SimpleHomeActivity.this, DateUtil.getCurrentDate());
                    Intent intent = new Intent(SimpleHomeActivity.this, SignInActivity.class);
                    intent.putExtra("data", ModelUtil.getObject(json, "data").toString());
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else if (ModelUtil.getInt(json, "result") == -1) {
                    SPUtils.saveSignInTime(SimpleHomeActivity.this, DateUtil.getCurrentDate());
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        }, false, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first launch both loads home data and
        // may check sign-in. If the stored date equals DateUtil.getCurrentDate, the request is
        // skipped. Any other stored value, such as yesterday's date, triggers checkSignIn.
        if (SPUtils.isLogin(this)) {
            if (!SPUtils.getSignInDate(this).equals(DateUtil.getCurrentDate())) {
                checkSignIn();
            }
        }
    }

    /**
     * The confirm button finishes this activity. Cancel passes a null callback, so nothing else
     * runs.
     */
    private void showExitDialog() {
        alertDialogUtil.showTwoButtonMessage("", "是否确认退出", "退出", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                finish();
            }
        }, "取消", null);
    }

    /**
     * The button order here is cancel then confirm, the reverse of showExitDialog. ACTION_DIAL
     * opens the dialer with the number filled in; it does not place the call.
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
     * Back is consumed and replaced by the exit confirmation. Focus and camera keys are swallowed.
     * Every other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request codes 1015, 1002 and 1000 share one rule: only result code 2001 shows the progress
     * indicator and reloads. Other results and codes change nothing before super is called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1015:
                if (resultCode == 2001) {
                    progressUtil.show(null, "加载中...", false);
                    loadHomeData();
                }
                break;
            case 1002:
                if (resultCode == 2001) {
                    progressUtil.show(null, "加载中...", false);
                    loadHomeData();
                }
                break;
            case 1000:
                if (resultCode == 2001) {
                    progressUtil.show(null, "加载中...", false);
                    loadHomeData();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
