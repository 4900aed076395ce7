/*
 * Shows a paged, pull-to-refresh list of articles fetched from the server, 20 per page, and opens
 * a tapped article in WebViewActivity once the user is logged in. onCreate binds the views and
 * calls initView, which wires the adapter, the refresh and load-more listeners, and fires the
 * first request. Every later request goes through loadArticles, which reads the shared pageIndex
 * field. Refresh resets pageIndex to 1 and load-more increments it before requesting, so the
 * response handler uses pageIndex to decide whether to replace or append rows. The title bar's
 * right button opens a confirm dialog that leads to the dialer with the service number.
 */
package com.sellalin.user.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.WebViewActivity;
import com.sellalin.user.ui.adapter.ArticleListAdapter;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleListActivity extends BaseActivity {
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    /**
     * Page number sent as "pageindex"; 1 means the first page, whose result replaces the list
     * instead of being appended.
     */
    private int pageIndex = 1;
    /**
     * Image domain from the latest response, passed to the adapter with each batch of rows.
     */
    private String picDomain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articlelist_layout);
        systemBarUtil.applyDefault(this);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The title-bar buttons reach this method through the click listeners set up in
     * ArticleListActivity_ViewBinding, and the hardware back key also lands here by way of
     * onKeyDown.
     */
    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn:
                finish();
                break;

            case R.id.title_right_img_btn://客服
                callCustomerService();
                break;
        }
    }

    private ArticleListAdapter adapter;
    private void initView(){
        titleTxt.setText("康养头条");
        returnBtn.setVisibility(View.VISIBLE);
        rightImgBtn.setVisibility(View.VISIBLE);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleListAdapter(this);
        // createEmptyView also stores the view in the emptyView field, which the loadArticles
        // response handler later shows or hides by hand.
        View emptyView = createEmptyView(recyclerview);
        adapter.setEmptyView(emptyView);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The item comes back as a JSONObject because the adapter holds the JSON rows
                // given to setArticles and addArticles.
                JSONObject itemJson = (JSONObject) baseQuickAdapter.getItem(i);
                if(SPUtils.isLogin(ArticleListActivity.this)) {
                    Intent intent = new Intent(ArticleListActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "头条详情");
                    // The detail URL is a format string filled with the user's "UserID" first and
                    // the article's "articleid" second.
                    intent.putExtra("url", String.format(Config.URL.WEBLOADURL.headlineDetailUrl, ModelUtil.getString(SPUtils.getUserInfo(ArticleListActivity.this), "UserID"), ModelUtil.getString(itemJson, "articleid")));
                    startActivityForResult(intent, 1011);
                } else {
                    navigateToLogin();
                }
            }
        });

        swiperefresh.setColorSchemeColors(CommonUtil.getColor(this, R.color.color_ff39));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is paused while a refresh runs; onError turns it back on.
                adapter.setEnableLoadMore(false);
                pageIndex = 1;
                loadArticles();
            }
        });
        // Passing recyclerview lets the adapter fire this listener when the list is scrolled to
        // its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadArticles();
            }
        },recyclerview);

        // The first page is requested only after all listeners exist, behind a progress dialog
        // that cannot be cancelled.
        progressUtil.show(null, "加载中...", false);
        loadArticles();
    }
    /**
     * Posts the current pageIndex with a fixed page size of 20; the callbacks below depend on
     * pageIndex still holding the value that was sent.
     */
    private void loadArticles() {
        HttpParamModel paramModel = HttpParamModel.create();
        paramModel.put("pageindex", pageIndex + "");
        paramModel.put("pagesize", "20");
        httpUtil.postRequest(this, getClass().getSimpleName(), Config.URL.addFocusfigureUrl, paramModel, new HttpResponseHandler() {
            @Override
            public void onError(int statusCode) {
                adapter.setEnableLoadMore(true);
                if (swiperefresh != null) {
                    swiperefresh.setRefreshing(false);
                }
                progressUtil.dismiss();
            }

            @Override
            public void onOtherResponse(Object response, int responseCode) {
                adapter.loadMoreComplete();
                // A page that ends in a non-error, non-object response is undone: if page 3 was
                // requested, pageIndex drops back to 2, so the next load-more asks for page 3
                // again. Page 1 is never decremented to 0.
                if (swiperefresh != null && pageIndex != 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onObjectResult(JSONObject response) {
                JSONArray jsonArray = ModelUtil.getJSONArray(response, "data");
                picDomain = ModelUtil.getString(response,"picdomain");
                // Page 1 replaces the adapter's rows and toggles the empty view; later pages only
                // append, and an empty later page leaves the list as it is.
                if (pageIndex == 1) {
                    if (jsonArray.length() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    adapter.setArticles(jsonArray,picDomain);
                } else {
                    if (jsonArray.length() > 0)
                        adapter.addArticles(jsonArray,picDomain);
                }
                // A short page marks the end: a page of 20 rows keeps load-more armed, while a
                // page of 7 rows calls loadMoreEnd(true) so no further page is requested.
                if (jsonArray.length() < 20) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    private View emptyView;
    /**
     * Inflated against the RecyclerView to get its layout params without being attached; it stays
     * hidden until the first page arrives.
     */
    private View createEmptyView(ViewGroup root){
        emptyView = (View) getLayoutInflater().inflate(R.layout.empty_view, root, false);
        emptyView.setVisibility(View.GONE);
        return emptyView;
    }
    //拨打客服
    private void callCustomerService() {
        // Only the confirm button of this dialog acts: it opens the dialer with
        // Config.servicePhone filled in, without placing the call.
        alertDialogUtil.showDialog("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定",
                new AlertDialogUtil.AlertDialogCallBack() {
                    @Override
                    public void call() {
                        startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through the return button, so it finishes the screen exactly as a tap
        // would.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnBtn.performClick();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            // The focus and camera keys are consumed here and never reach the default
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
