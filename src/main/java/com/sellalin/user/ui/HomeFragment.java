/*
 * Builds the home screen: one POST to the home-page endpoint fills the JSON fields below, and
 * bindData turns them into the user header, health-test prompt, banner and four RecyclerView
 * sections, hiding any section whose array is empty. initView must run before loadData, because it
 * creates the adapters that bindData fills and hides the body until the first successful response.
 * Most taps start a detail screen only when SPUtils reports a login, and otherwise go to login.
 * The title bar fades from transparent to white as the scroll view moves past its height. Data is
 * reloaded on pull-to-refresh, on certain activity results, and when the fragment is shown after
 * the stored login flag has changed.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.sellalin.user.app.BaseApp;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.adapter.HomeArticleAdapter;
import com.sellalin.user.ui.adapter.HomeDoctorJsonAdapter;
import com.sellalin.user.ui.adapter.HomeKnowHowAdapter;
import com.sellalin.user.ui.adapter.HomeUniversityAdapter;
import com.sellalin.user.ui.base.BaseFragment;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.home.ArticleListActivity;
import com.sellalin.user.ui.home.DepartmentActivity;
import com.sellalin.user.ui.home.DiseaseListActivity;
import com.sellalin.user.ui.home.DoctorDetailActivity;
import com.sellalin.user.ui.home.DoctorListActivity;
import com.sellalin.user.ui.home.HospitalAisleActivity;
import com.sellalin.user.ui.home.OutpatientActivity;
import com.sellalin.user.ui.home.UniversityActivity;
import com.sellalin.user.ui.login.PersonalDataActivity;
import com.sellalin.user.ui.third.NewsListActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.SPUtils;
import com.sellalin.user.view.bannerview.Banner;
import com.sellalin.user.view.bannerview.BannerView;
import com.sellalin.user.view.imageload.ImageLoad;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类描述：  首页
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.home_top_img)
    ImageView homeTopImg;
    @BindView(R.id.home_user_login)
    LinearLayout homeUserLogin;
    @BindView(R.id.home_usernologin_txt)
    TextView homeUsernoLogin;
    @BindView(R.id.home_user_img)
    ImageView homeUserImg;
    @BindView(R.id.home_name_txt)
    TextView homeNameTxt;
    @BindView(R.id.home_vipcount)
    TextView homeVipCount;
    @BindView(R.id.home_msgcount)
    TextView homeMsgCount;
    @BindView(R.id.home_top_layout)
    RelativeLayout homeTopLayout;
    @BindView(R.id.home_healthtest_layout)
    LinearLayout homeHealthtestLayout;
    @BindView(R.id.home_healthtest_btn)
    ImageButton homeHealthtestBtn;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.title_msg_img)
    ImageView msgBtn;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.home_recyclerview)
    RecyclerView doctorRecyclerview;
    @BindView(R.id.home_universityrecyclerview)
    RecyclerView universityRecyclerview;
    @BindView(R.id.home_knowhowrecyclerview)
    RecyclerView knowhowRecyclerview;
    @BindView(R.id.home_articlerecyclerview)
    RecyclerView articleRecyclerview;
    @BindView(R.id.home_body)
    LinearLayout homeBody;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.home_university_layout)
    LinearLayout homeuniversityLayout;
    @BindView(R.id.home_doctor_layout)
    LinearLayout homedoctorLayout;
    @BindView(R.id.home_knowhow_layout)
    LinearLayout homeKnowhowLayout;
    @BindView(R.id.home_article_layout)
    LinearLayout homeArticleLayout;
    /**
     * Adapters are created once in initView and refilled by bindData on every successful load.
     */
    private HomeDoctorJsonAdapter doctorAdapter;
    private HomeUniversityAdapter universityAdapter;
    private HomeKnowHowAdapter knowHowAdapter;
    private HomeArticleAdapter articleAdapter;
    private Unbinder unbinder;
    private Activity activity;

    /**
     * Sections start as empty JSON values, so they are never null before the first response
     * arrives.
     */
    private JSONObject homeData = new JSONObject();
    private JSONArray bannerList = new JSONArray();
    private JSONArray doctorList = new JSONArray();
    private JSONArray courseList = new JSONArray();
    private JSONArray diseaseList = new JSONArray();
    private JSONArray articleList = new JSONArray();
    /**
     * picDomain is passed along with the user, banner, course and article images, and
     * doctorPicDomain only with the doctor list; both are read from the top level of the response,
     * not from its data object.
     */
    private String picDomain, doctorPicDomain;
    /**
     * A value of 0 shows the health-test prompt in bindData, and any other value hides it.
     */
    private int healthTest;
    /**
     * Login flag cached at attach and at each reload in onHiddenChanged, so a change made while
     * the fragment was hidden triggers a fresh load.
     */
    private boolean loggedIn;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity, or this cast throws ClassCastException; the reference is
        // kept as Activity and cast again where currentTab is set.
        activity = (MainActivity) context;
        loggedIn = SPUtils.getLoginFlag(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.activity_home_fragment, container, false);
        // ButterKnife fills the @BindView fields from rootView here, so no bound view may be
        // touched before this call or after onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, rootView);
        systemBarUtil.setStatusBar(activity, true);
        // ImmersionBar offsets titleLayout by the status bar height so the title bar sits below
        // the status bar.
        ImmersionBar.setTitleBar(activity, titleLayout);

        initView();
        // The progress dialog is shown before the first request; onError dismisses it.
        progressUtil.showProgress(null, "加载中...", false);
        loadData();
        return rootView;
    }

    /**
     * Every id here except home_switch_layout and title_right_img_btn checks SPUtils.isLoggedIn
     * and sends a logged-out user to navigateToLogin instead of the target screen.
     */
    @OnClick({R.id.home_outpatient_layout, R.id.home_disease_layout, R.id.home_department_layout, R.id.home_aisle_layout
            , R.id.home_switch_layout, R.id.home_article_headerlayout, R.id.home_user_layout, R.id.home_university_headerlayout
            , R.id.home_doctormore_layout, R.id.title_msg_layput, R.id.title_right_img_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_outpatient_layout:
                if (SPUtils.isLoggedIn(activity)) {
                    startActivity(new Intent(activity, OutpatientActivity.class));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.home_disease_layout:
                if (SPUtils.isLoggedIn(activity)) {
                    startActivity(new Intent(activity, DiseaseListActivity.class));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.home_department_layout:
                if (SPUtils.isLoggedIn(activity)) {
                    startActivity(new Intent(activity, DepartmentActivity.class));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.home_aisle_layout:
                if (SPUtils.isLoggedIn(activity)) {
                    startActivity(new Intent(activity, HospitalAisleActivity.class));
                } else {
                    navigateToLogin(activity);
                }
                break;
            // Switching modes finishes the tracked activities through BaseApp, opens the simple
            // home screen, and then stores the simple-mode flag.
            case R.id.home_switch_layout:
                ((BaseApp) activity.getApplicationContext()).finishActivities();
                startActivity(new Intent(activity, SimpleHomeActivity.class));
                SPUtils.setSimpleMode(activity, true);
                break;
            case R.id.home_article_headerlayout:
                if (SPUtils.isLoggedIn(activity)) {
                    // Request code 1012 has no case in onActivityResult, so returning from the
                    // article list does not reload.
                    startActivityForResult(new Intent(activity, ArticleListActivity.class), 1012);
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.home_university_headerlayout:
                if (SPUtils.isLoggedIn(activity)) {
                    startActivity(new Intent(activity, UniversityActivity.class));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.home_doctormore_layout:
                if (SPUtils.isLoggedIn(activity)) {
                    startActivity(new Intent(activity, DoctorListActivity.class));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.title_msg_layput:
                if (SPUtils.isLoggedIn(activity)) {
                    // Returning from the message list with result 2001 reloads the page, which
                    // refreshes the unread count shown in homeMsgCount.
                    startActivityForResult(new Intent(activity, NewsListActivity.class), 1015);
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.home_user_layout:
                if (SPUtils.isLoggedIn(activity)) {
                    Intent intent = new Intent(activity, PersonalDataActivity.class);
                    intent.putExtra("intentType", 1);
                    // intentType 1 is passed to the profile screen; a 2001 result under code 1002
                    // reloads the header.
                    startActivityForResult(intent, 1002);
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.title_right_img_btn:
                callCustomerService();
                break;
        }
    }

    private void initView() {
        // Body and title stay hidden until bindData runs after the first successful response, so a
        // failed first load leaves only the empty screen.
        homeBody.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);

        ((MainActivity) activity).currentTab = 1;

        // Nested scrolling is turned off so the four lists scroll as part of the NestedScrollView
        // and not on their own.
        doctorRecyclerview.setNestedScrollingEnabled(false);
        universityRecyclerview.setNestedScrollingEnabled(false);
        knowhowRecyclerview.setNestedScrollingEnabled(false);
        articleRecyclerview.setNestedScrollingEnabled(false);

        CommonUtil.setViewHeight(homeTopImg, 167, activity);
        CommonUtil.setViewHeight(homeTopLayout, 167, activity);
        CommonUtil.setViewWidth(homeHealthtestBtn, 76, activity);
        CommonUtil.setViewHeight(homeHealthtestBtn, 38, activity);

        //医生列表
        doctorRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        doctorAdapter = new HomeDoctorJsonAdapter(activity);
        doctorRecyclerview.setAdapter(doctorAdapter);
        doctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's JSONObject comes straight from the adapter, and its doctorid is
                // passed to the detail screen under request code 1008.
                JSONObject obj = (JSONObject) adapter.getItem(position);
                if (SPUtils.isLoggedIn(activity)) {
                    Intent intent = new Intent(activity, DoctorDetailActivity.class);
                    intent.putExtra("doctorid", ModelUtil.getString(obj, "doctorid"));
                    startActivityForResult(intent, 1008);
                } else {
                    navigateToLogin(activity);
                }
            }
        });

        //大学
        universityRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        universityAdapter = new HomeUniversityAdapter(activity);
        universityRecyclerview.setAdapter(universityAdapter);
        universityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the doctor and article lists, the clicked course is read from the tapped
                // child view's tag, not from the adapter item at position.
                JSONObject obj = (JSONObject) view.getTag();
                if (SPUtils.isLoggedIn(activity)) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", "康养详情");
                    // courseDetailUrl is formatted with the stored user's UserID first and the
                    // course id second.
                    intent.putExtra("url", String.format(Config.URL.WEBLOADURL.courseDetailUrl, ModelUtil.getString(SPUtils.getUserInfo(activity), "UserID"), ModelUtil.getString(obj, "id")));
                    startActivityForResult(intent, 1011);
                } else {
                    navigateToLogin(activity);
                }
            }
        });

        //健康知识
        knowhowRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        knowHowAdapter = new HomeKnowHowAdapter();
        knowhowRecyclerview.setAdapter(knowHowAdapter);
        knowHowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry again comes from the child view's tag, and its value field becomes the
                // web page title.
                JSONObject obj = (JSONObject) view.getTag();
                if (SPUtils.isLoggedIn(activity)) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", ModelUtil.getString(obj, "value"));
                    intent.putExtra("url", String.format(Config.URL.WEBLOADURL.illnessDetailUrl, ModelUtil.getString(SPUtils.getUserInfo(activity), "UserID"), ModelUtil.getString(obj, "id")));
                    startActivityForResult(intent, 1011);
                } else {
                    navigateToLogin(activity);
                }
            }
        });

        //头条
        articleRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        articleAdapter = new HomeArticleAdapter(activity);
        articleRecyclerview.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject obj = (JSONObject) adapter.getItem(position);
                if (SPUtils.isLoggedIn(activity)) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", "头条详情");
                    // headlineDetailUrl takes the UserID and the entry's articleid, in that order.
                    intent.putExtra("url", String.format(Config.URL.WEBLOADURL.headlineDetailUrl, ModelUtil.getString(SPUtils.getUserInfo(activity), "UserID"), ModelUtil.getString(obj, "articleid")));
                    startActivityForResult(intent, 1011);
                } else {
                    navigateToLogin(activity);
                }
            }
        });

        //广告
        homeBanner.setOnItemClickListener(new Banner.OnItemClickListener() {
            @Override
            public void onItemClick(Banner banner, Object obj, View view, int position) {
                // Each banner item must be a JSONObject, or this cast throws; handling of the
                // entry is delegated to processResult.
                processResult((JSONObject) obj);
            }
        });

        //刷新
        swiperefresh.setColorSchemeColors(CommonUtil.getColor(activity, R.color.color_ff39));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses loadData, and onError stops the spinner when the request
                // fails.
                loadData();
            }
        });

        // 添加滑动监听
        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            //设置透明度的初始值
            int alpha = 0;
            //设置滑动距离与透明度的比例
            float ratio = 0;
            //Toolbar高度的distance
            int titleHeight = titleLayout.getLayoutParams().height;

            /**
             * @param scrollX    水平滑动距离
             * @param scrollY    垂直滑动距离
             * @param oldScrollX 刚滑动时水平滑动距离
             * @param oldScrollY 刚滑动时垂直滑动距离
             */
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //若滑动距离小于Toolbar高度
                if (scrollY <= titleHeight) {
                    //每次滑动以相同的比例增加透明度
                    ratio = (float) scrollY / titleHeight;
                    // The alpha is scaled linearly over the title height; with a title height of
                    // 100 px and scrollY of 50, ratio is 0.5 and alpha is 127.
                    alpha = (int) (ratio * 255);

                    // Inside the top band the light icon set, the plain badge and the accent badge
                    // text are used over the translucent bar.
                    msgBtn.setImageResource(R.drawable.home_msg_icon);
                    homeMsgCount.setBackgroundResource(R.drawable.msg_count);
                    rightImgBtn.setImageResource(R.drawable.home_guestservice_icon);
                    homeMsgCount.setTextColor(CommonUtil.getColor(activity, R.color.color_ff39));
                    titleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                } else {
                    // Past the title height the bar is forced opaque and the dark icons are
                    // applied; the alpha < 255 guard skips this repaint until scrolling back into
                    // the band lowers alpha again.
                    if (alpha < 255) {
                        alpha = 255;
                        msgBtn.setImageResource(R.drawable.home_msgdark_icon);
                        homeMsgCount.setBackgroundResource(R.drawable.msg_count_dark);
                        rightImgBtn.setImageResource(R.drawable.home_guestservicedark_icon);
                        homeMsgCount.setTextColor(CommonUtil.getColor(activity, R.color.color_white));
                        titleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    }
                }
            }
        });
    }

    private void loadData() {
        HttpParamModel param = HttpParamModel.create();
        // The request carries an empty HttpParamModel; the response handler decides whether any
        // field is replaced.
        httpUtil.postRequest(activity, getClass().getName(), Config.URL.homePageUrl, param, new HttpResponseHandler() {
            @Override
            public void onObjectResult(JSONObject result) {
                // Only a result above zero counts as success; otherwise every field keeps its
                // previous value and nothing is rebound.
                if (ModelUtil.getInt(result, "result") > 0) {
                    homeData = ModelUtil.getJSONObject(result, "data");
                    healthTest = ModelUtil.getInt(homeData, "healthtest");
                    // The image domains come from the top-level result, while the sections are
                    // read from its data object.
                    picDomain = ModelUtil.getString(result, "picdomain");
                    doctorPicDomain = ModelUtil.getString(result, "doctpicdomain");
                    bannerList = ModelUtil.getJSONArray(homeData, "bannerlist");
                    doctorList = ModelUtil.getJSONArray(homeData, "doctorlist");
                    courseList = ModelUtil.getJSONArray(homeData, "courselist");
                    diseaseList = ModelUtil.getJSONArray(homeData, "diseaselist");
                    articleList = ModelUtil.getJSONArray(homeData, "articlelist");
                    // bindData runs only after all fields are replaced, so the header and every
                    // section reflect the same response.
                    bindData();
                }
            }

            @Override
            public void onError(int errorNo) {
                // ButterKnife's unbind sets the bound views to null, so these checks guard against
                // a failure that arrives after the view is destroyed.
                if (swiperefresh != null)
                    swiperefresh.setRefreshing(false);
                if (progressUtil != null)
                    progressUtil.dismissProgress();
            }
        });
    }

    private void bindData() {
        // Every view change below happens only when homeData is non-null.
        if (homeData != null) {
            homeBody.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            ((MainActivity) activity).currentTab = 1;
            // The login state is read from SPUtils at bind time, not from the cached loggedIn
            // field.
            if (SPUtils.isLoggedIn(activity)) {
                homeUsernoLogin.setVisibility(View.GONE);
                homeUserLogin.setVisibility(View.VISIBLE);
                JSONObject user = ModelUtil.getJSONObject(homeData, "user");
                ImageLoad.loadImage(activity, picDomain, ModelUtil.getString(user, "headpic"), R.drawable.default_user_icon, homeUserImg);
                if (TextUtils.isEmpty(ModelUtil.getString(user, "name"))) {
                    String phoneNum = SPUtils.getPhone(activity);
                    // Phone numbers longer than 7 characters are masked: an 11-digit number keeps
                    // characters 0 to 2 and 7 to 10, with four asterisks between them; a
                    // 7-character or shorter number is shown as is.
                    if (phoneNum.length() > 7) {
                        phoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(phoneNum.length() - 4, phoneNum.length());
                    }
                    homeNameTxt.setText(phoneNum);
                } else {
                    homeNameTxt.setText(ModelUtil.getString(user, "name"));
                }
                // The member number is shown with a fixed Chinese label that means member card
                // number.
                homeVipCount.setText(String.format("会员卡号：%s", ModelUtil.getString(user, "userno")));
                // The unread count is set as text straight from the user object's messagecount
                // field.
                homeMsgCount.setText(ModelUtil.getString(user, "messagecount"));
            } else {
                homeUsernoLogin.setVisibility(View.VISIBLE);
                homeUserLogin.setVisibility(View.GONE);
            }
            if (healthTest == 0) {
                homeHealthtestLayout.setVisibility(View.VISIBLE);
            } else {
                homeHealthtestLayout.setVisibility(View.GONE);
            }
            // Each section below follows the same rule: a non-empty array shows its container and
            // refills its adapter, while an empty one hides the container.
            if (bannerList.length() > 0) {
                homeBanner.setVisibility(View.VISIBLE);
                BannerView.load(bannerList, picDomain, homeBanner);
            } else {
                homeBanner.setVisibility(View.GONE);
            }
            if (doctorList.length() > 0) {
                homedoctorLayout.setVisibility(View.VISIBLE);
                // Doctor images use doctorPicDomain; every other section uses picDomain.
                doctorAdapter.setDoctors(doctorList, doctorPicDomain);
            } else {
                homedoctorLayout.setVisibility(View.GONE);
            }
            if (courseList.length() > 0) {
                homeuniversityLayout.setVisibility(View.VISIBLE);
                // Courses reach the adapter through ModelUtil.groupArray with argument 2, which is
                // why clicks read the entry from the view tag.
                universityAdapter.setUniversities(ModelUtil.groupArray(courseList, 2), picDomain);
            } else {
                homeuniversityLayout.setVisibility(View.GONE);
            }
            if (diseaseList.length() > 0) {
                homeKnowhowLayout.setVisibility(View.VISIBLE);
                // Diseases are passed through groupArray with argument 3 and no image domain.
                knowHowAdapter.setKnowHows(ModelUtil.groupArray(diseaseList, 3));
            } else {
                homeKnowhowLayout.setVisibility(View.GONE);
            }
            if (articleList.length() > 0) {
                homeArticleLayout.setVisibility(View.VISIBLE);
                articleAdapter.setArticles(articleList, picDomain);
            } else {
                homeArticleLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // systemBarUtil is checked because this callback can come before the fragment is fully set
        // up.
        if (!hidden && systemBarUtil != null) {
            systemBarUtil.setStatusBar(activity, true);
            // A reload happens only when the stored login flag differs from the cached one; the
            // cache is updated first, so one change causes one reload.
            if (loggedIn != SPUtils.getLoginFlag(activity)) {
                loggedIn = SPUtils.getLoginFlag(activity);
                progressUtil.showProgress(null, "加载中...", false);
                loadData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay starts here and stops in onStop, so the banner does not cycle while the screen
        // is not visible.
        homeBanner.startAutoPlay();
        if (systemBarUtil != null)
            systemBarUtil.setStatusBar(activity, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        homeBanner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder is null if onCreateView never completed.
        if (unbinder != null)
            unbinder.unbind();
    }


    private void callCustomerService() {
        // The dialog has an empty title and a Cancel button with no callback; only the confirm
        // button acts.
        alertDialogUtil.showTwoButtonMessage("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null,
                "确定", new AlertDialogUtil.AlertDialogCallBack() {
                    @Override
                    public void call() {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only codes 1000, 1002 and 1015 with result code 2001 reload the page; the other request
        // codes used here, 1008, 1011 and 1012, fall through and change nothing.
        switch (requestCode) {
            case 1000:
            case 1002:
                if (resultCode == 2001) {
                    progressUtil.showProgress(null, "加载中...", false);
                    loadData();
                }
                break;
            case 1015:
                if (resultCode == 2001) {
                    progressUtil.showProgress(null, "加载中...", false);
                    loadData();
                }
                break;
        }
        // The superclass still receives every result after the reload decision.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
