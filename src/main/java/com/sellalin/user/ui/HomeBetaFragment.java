/*
 * Beta home screen shown inside MainActivity. onCreateView binds the views, initView sizes them
 * and wires two lists, and loadHomeData posts to the home page URL. A good reply fills data,
 * picDomain, articleList and courseList, and updateViews pushes them into the article and course
 * adapters before fading in the hidden body. Tiles and list items open their screen only when
 * SPUtils reports a login, and otherwise go to login. Data reloads on pull to refresh, on being
 * shown again after the login state changed, and on one matching activity result.
 */
package com.sellalin.user.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.adapter.HomeBetaArticleAdapter;
import com.sellalin.user.ui.adapter.HomeBetaUniversityAdapter;
import com.sellalin.user.ui.base.BaseFragment;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.home.DepartmentActivity;
import com.sellalin.user.ui.home.ExpertActivity;
import com.sellalin.user.ui.home.HospitalAisleActivity;
import com.sellalin.user.ui.home.IllnessActivity;
import com.sellalin.user.ui.home.MemberActivity;
import com.sellalin.user.ui.home.OutpatientActivity;
import com.sellalin.user.ui.home.SpecialistActivity;
import com.sellalin.user.ui.home.UniversityActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.SPUtils;
import com.sellalin.user.view.customview.shadowlayout.ShadowLinearLayout;
import com.sellalin.user.view.radiusimageview.RadiusImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @ClassName: HomeBetaFragment
 * @Description: 测试版首页
 */
public class HomeBetaFragment extends BaseFragment {

    /**
     * ButterKnife fills these views in onCreateView; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.shadowlayuot1)
    ShadowLinearLayout shadowlayuot1;
    @BindView(R.id.title_logo)
    ImageView titleLogo;
    @BindView(R.id.homebeta_img4)
    ImageView homebetaImg4;
    @BindView(R.id.homebeta_img5_layout)
    LinearLayout homebetaImg5Layout;
    @BindView(R.id.homebeta_img7)
    RadiusImageView homebetaImg7;
    @BindView(R.id.homebeta_img8)
    RadiusImageView homebetaImg8;
    @BindView(R.id.homebeta_img9)
    RadiusImageView homebetaImg9;
    @BindView(R.id.homebeta_img10)
    RadiusImageView homebetaImg10;
    @BindView(R.id.homebeta_img11)
    RadiusImageView homebetaImg11;
    @BindView(R.id.homebeta_img12)
    RadiusImageView homebetaImg12;
    @BindView(R.id.homebeta_img13)
    RadiusImageView homebetaImg13;
    @BindView(R.id.homebeta_img14)
    RadiusImageView homebetaImg14;
    @BindView(R.id.homebeta_img15)
    RadiusImageView homebetaImg15;
    @BindView(R.id.homebeta_img16)
    RadiusImageView homebetaImg16;
    @BindView(R.id.homebeta_img19)
    ImageView homebetaImg19;
    @BindView(R.id.homebeta_img1)
    ImageView homebetaImg1;
    @BindView(R.id.homebeta_img2)
    ImageView homebetaImg2;
    @BindView(R.id.homebeta_img3)
    ImageView homebetaImg3;
    @BindView(R.id.shadowlayuot2)
    ShadowLinearLayout shadowlayuot2;
    @BindView(R.id.homebeta_article_recyclerview)
    RecyclerView homebetaArticleRecyclerview;
    @BindView(R.id.homebeta_university_recyclerview)
    RecyclerView homebetaUniversityRecyclerview;
    @BindView(R.id.home_body)
    LinearLayout homeBody;

    /**
     * Released in onDestroyView so the bound views are dropped with the view.
     */
    private Unbinder butterKnifeUnbinder;
    /**
     * Set in onAttach and used as the Context for every request, dialog and navigation here.
     */
    private Activity activity;
    /**
     * Login state seen at attach or at the last state-driven reload; onHiddenChanged compares
     * against it.
     */
    private boolean lastLoginState;

    /**
     * These three are replaced wholesale by each successful load and never merged with older data.
     */
    private JSONArray articleList = new JSONArray();
    private JSONArray courseList = new JSONArray();
    private JSONObject data = new JSONObject();
    /**
     * Taken from the top level of the reply, not from data, and passed to both adapters with their
     * lists.
     */
    private String picDomain;
    /**
     * Both adapters are created in initView, so updateViews must not run before it.
     */
    private HomeBetaArticleAdapter articleAdapter;
    private HomeBetaUniversityAdapter universityAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must be attached to a MainActivity, or this cast throws. initView casts it again to
        // set currentTab.
        this.activity = (MainActivity) context;
        // This is the first snapshot for the change check in onHiddenChanged.
        lastLoginState = SPUtils.getLoginState(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View v = inflater.inflate(R.layout.activity_homebeta_fragment, container, false);
        systemBarUtil.setStatusBarColor(activity,R.color.color_0fb8);
        // Binding must come before initView and loadHomeData, which use the bound views.
        butterKnifeUnbinder = ButterKnife.bind(this, v);
        initView();
        // The progress dialog is not cancelable; onError dismisses it.
        progressUtil.showProgress(null,"加载中...",false);
        loadHomeData();
        return v;
    }

    /**
     * A single handler serves every tile. home_right_btn opens the service dialog, and each other
     * id checks login first. SpecialistActivity gets an intentType of 1 to 6 for img7 to img12,
     * and IllnessActivity gets 1 to 4 for img13 to img16.
     */
    @OnClick({R.id.home_right_btn, R.id.homebeta_img1, R.id.homebeta_img2, R.id.homebeta_img3, R.id.homebeta_img6,
            R.id.homebeta_img5, R.id.homebeta_img7, R.id.homebeta_img8, R.id.homebeta_img9, R.id.homebeta_img10,
            R.id.homebeta_img11, R.id.homebeta_img12, R.id.homebeta_university_btn, R.id.homebeta_img13, R.id.homebeta_img14,
            R.id.homebeta_img15, R.id.homebeta_img16})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_right_btn:
                showServiceDialog();
                break;
            case R.id.homebeta_img1:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, HospitalAisleActivity.class));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_img2:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, ExpertActivity.class));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_img3:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, MemberActivity.class));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_img6:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, OutpatientActivity.class));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_img5:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, DepartmentActivity.class));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_img7:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, SpecialistActivity.class)
                            .putExtra("intentType", 1));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_img8:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, SpecialistActivity.class)
                            .putExtra("intentType", 2));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_img9:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, SpecialistActivity.class)
                            .putExtra("intentType", 3));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_img10:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, SpecialistActivity.class)
                            .putExtra("intentType", 4));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_img11:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, SpecialistActivity.class)
                            .putExtra("intentType", 5));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_img12:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, SpecialistActivity.class)
                            .putExtra("intentType", 6));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_img13:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, IllnessActivity.class)
                            .putExtra("intentType", 1));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_img14:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, IllnessActivity.class)
                            .putExtra("intentType", 2));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_img15:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, IllnessActivity.class)
                            .putExtra("intentType", 3));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_img16:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, IllnessActivity.class)
                            .putExtra("intentType", 4));
                } else {
                    navigateToLogin(activity);
                }
                break;
            case R.id.homebeta_university_btn:
                if (SPUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, UniversityActivity.class));
                } else {
                    navigateToLogin(activity);
                }
                break;
        }
    }

    private void initView() {
        // The body starts hidden, and updateViews fades it in after a successful load.
        homeBody.setVisibility(View.GONE);
        ((MainActivity) activity).currentTab = 1;
        // Sizes are fixed numbers passed to CommonUtil with the activity; the six specialist tiles
        // share 153 by 120 and the four illness tiles 168 by 102.
        CommonUtil.setViewHeight(shadowlayuot1, 152, activity);

        CommonUtil.setViewSize(titleLogo, 29, 28, activity);
        CommonUtil.setViewHeight(homebetaImg4, 92, activity);
        CommonUtil.setViewHeight(homebetaImg5Layout, 89, activity);

        CommonUtil.setViewSize(homebetaImg7, 153, 120, activity);
        CommonUtil.setViewSize(homebetaImg8, 153, 120, activity);
        CommonUtil.setViewSize(homebetaImg9, 153, 120, activity);
        CommonUtil.setViewSize(homebetaImg10, 153, 120, activity);
        CommonUtil.setViewSize(homebetaImg11, 153, 120, activity);
        CommonUtil.setViewSize(homebetaImg12, 153, 120, activity);

        CommonUtil.setViewSize(homebetaImg13, 168, 102, activity);
        CommonUtil.setViewSize(homebetaImg14, 168, 102, activity);
        CommonUtil.setViewSize(homebetaImg15, 168, 102, activity);
        CommonUtil.setViewSize(homebetaImg16, 168, 102, activity);

        CommonUtil.setViewSize(homebetaImg19, 345, 362, activity);


        // Nested scrolling is off so the list moves with the page instead of scrolling on its own.
        homebetaArticleRecyclerview.setNestedScrollingEnabled(false);
        homebetaArticleRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        articleAdapter = new HomeBetaArticleAdapter(activity);
        homebetaArticleRecyclerview.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Each article item is a JSONObject, and its articleid goes into the detail URL.
                JSONObject data = (JSONObject) adapter.getItem(i);
                if (SPUtils.isLogin(HomeBetaFragment.this.activity)) {
                    Intent intent = new Intent(HomeBetaFragment.this.activity, WebViewActivity.class);
                    intent.putExtra("title", "头条详情");
                    // headlineDetailUrl is a format string filled with the user's UserID first and
                    // the article id second.
                    intent.putExtra("url", String.format(Config.URL.WEBLOADURL.headlineDetailUrl,
                            ModelUtil.getString(SPUtils.getUserInfo(HomeBetaFragment.this.activity), "UserID"),
                            ModelUtil.getString(data,"articleid")));
                    // Request code 1011 does not match the 1000 that onActivityResult checks, so
                    // coming back from here causes no reload.
                    startActivityForResult(intent, 1011);
                } else {
                    navigateToLogin(HomeBetaFragment.this.activity);
                }
            }
        });

        homebetaUniversityRecyclerview.setNestedScrollingEnabled(false);
        homebetaUniversityRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        universityAdapter = new HomeBetaUniversityAdapter(activity);
        homebetaUniversityRecyclerview.setAdapter(universityAdapter);
        // This listens for child clicks, and the course comes from the tapped child view's tag
        // rather than the row item. Each row item is a group built by groupArray in updateViews.
        universityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                JSONObject data = (JSONObject) view.getTag();
                if (SPUtils.isLogin(HomeBetaFragment.this.activity)) {
                    Intent intent = new Intent(HomeBetaFragment.this.activity, WebViewActivity.class);
                    intent.putExtra("title", "康养详情");
                    // courseDetailUrl is filled with UserID first and the course id second.
                    intent.putExtra("url", String.format(Config.URL.WEBLOADURL.courseDetailUrl,
                            ModelUtil.getString(SPUtils.getUserInfo(HomeBetaFragment.this.activity), "UserID"),
                            ModelUtil.getString(data,"id")));
                    startActivityForResult(intent, 1011);
                } else {
                    navigateToLogin(HomeBetaFragment.this.activity);
                }
            }
        });

        swiperefresh.setColorSchemeColors(CommonUtil.getColor(activity, R.color.color_0fb8));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads without the progress dialog, with the swipe spinner as
                // the indicator.
                loadHomeData();
            }
        });
    }


    private void loadHomeData() {
        HttpParamModel httpParamModel = HttpParamModel.create();
        // The parameter model is posted with no fields added, and the request is tagged with this
        // class's name.
        httpUtil.postRequest(activity, this.getClass().getName(), Config.URL.homePageUrl, httpParamModel, new HttpResponseHandler() {

            @Override
            public void onError(int rspCode) {
                // These null checks cover a reply that arrives after onDestroyView has unbound the
                // views.
                if (swiperefresh != null){
                    swiperefresh.setRefreshing(false);
                }
                if (progressUtil != null){
                    progressUtil.dismissProgress();
                }

            }

            @Override
            public void onObjectResult(JSONObject rspData) {
                // A result of 0 or less leaves every field and view as it was.
                if (ModelUtil.getInt(rspData, "result") > 0) {
                    data = ModelUtil.getJSONObject(rspData, "data");
                    picDomain = ModelUtil.getString(rspData, "picdomain");
                    articleList = ModelUtil.getJSONArray(data, "articlelist");
                    courseList = ModelUtil.getJSONArray(data, "courselist");
                    updateViews();
                }
            }
        });
    }

    /**
     * Each list is shown only when it has entries; 3 articles make the article list visible, while
     * 0 sets it to GONE.
     */
    private void updateViews() {
        if (data != null) {
            if (articleList.length() > 0) {
                homebetaArticleRecyclerview.setVisibility(View.VISIBLE);
                articleAdapter.setArticles(articleList, picDomain);
            } else {
                homebetaArticleRecyclerview.setVisibility(View.GONE);
            }
        }
        if (courseList.length() > 0) {
            homebetaUniversityRecyclerview.setVisibility(View.VISIBLE);
            // Courses reach the adapter grouped by ModelUtil.groupArray with a group size of 2.
            universityAdapter.setUniversities(ModelUtil.groupArray(courseList, 2), picDomain);
        } else {
            homebetaUniversityRecyclerview.setVisibility(View.GONE);
        }
        // The fade-in runs only while the body is still GONE, so later reloads skip it once the
        // body is shown.
        if (homeBody.getVisibility() == View.GONE) {
            CommonUtil.fadeIn(homeBody, 500, null, true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the status bar colour is set again.
        if (!hidden && systemBarUtil != null) {
            systemBarUtil.setStatusBarColor(activity,R.color.color_0fb8);
            // Reload only when the login state flipped since the snapshot, for example logged out
            // at attach and logged in now. The snapshot is updated first, so the next show does
            // not reload again.
            if(lastLoginState!=SPUtils.getLoginState(activity)){
                lastLoginState = SPUtils.getLoginState(activity);
                progressUtil.showProgress(null,"加载中...",false);
                loadHomeData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if onCreateView never reached the bind call.
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }
    }

    private void showServiceDialog() {
        // The user confirms first, and ACTION_DIAL only opens the dialer with the number filled
        // in, without placing the call.
        alertDialogUtil.showTwoButtonMessage("", "是否确认拨打客服\n" + Config.servicePhone,
                "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
                    @Override
                    public void call() {
                        startActivity(new Intent(
                                Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1000 with result 2001 reloads; the 1011 requests started from the lists
        // never match.
        if (requestCode == 1000
                && resultCode == 2001) {
            progressUtil.showProgress(null, "加载中...", false);
            loadHomeData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
