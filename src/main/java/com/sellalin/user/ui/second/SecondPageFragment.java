/*
 * Shows a paged, pull-to-refresh list of courses, twenty per page, fetched from the course list
 * URL for the id in params. Refresh resets pageIndex to 1 and load-more increments it; each then
 * calls loadData. Its callbacks replace the list on page 1, append on later pages, and end paging
 * when a page comes back short. Tapping an item opens its detail page in WebViewActivity for
 * logged-in users, and otherwise starts the login flow. Each request is tagged with the class name
 * plus position, and onDestroyView cancels by the same tag.
 */
package com.sellalin.user.ui.second;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.MainActivity;
import com.sellalin.user.ui.WebViewActivity;
import com.sellalin.user.ui.adapter.SecondPageAdapter;
import com.sellalin.user.ui.base.BasePageFragment;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课堂列表页
 */
public class SecondPageFragment extends BasePageFragment {


    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private SecondPageAdapter adapter;
    private Activity activity;
    /**
     * The page being requested is 1-based; onRefresh resets it, load-more advances it, and
     * onOtherResponse steps it back.
     */
    private int pageIndex = 1;
    private View emptyView;
    private LayoutInflater layoutInflater;
    /**
     * Holds the course list id that loadData sends as id; newInstance replaces it, and it stays as
     * is if restoring from the arguments fails to parse.
     */
    public JSONObject params = new JSONObject();
    private Unbinder unbinder;


    /**
     * Fields are set directly on the new instance and kept in the arguments for recreation;
     * params supplies the course list id, and position is part of the request tag.
     */
    public static SecondPageFragment newInstance(JSONObject params, int position) {
        SecondPageFragment newFragment = new SecondPageFragment();
        newFragment.params = params;
        newFragment.position = position;
        Bundle args = new Bundle();
        args.putString("params", String.valueOf(params));
        args.putInt("position", position);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because of this cast the fragment can only be attached to MainActivity; any other host
        // throws ClassCastException.
        this.activity = (MainActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = inflater.inflate(R.layout.activity_secondpage_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        // This must be set before initViews, because createEmptyView inflates the empty layout
        // with this inflater.
        this.layoutInflater = inflater;
        initViews();
        Bundle args = getArguments();
        // Only a recreated fragment reads its arguments; a fresh one already has params and
        // position set by newInstance.
        if (savedInstanceState != null && args != null) {
            position = args.getInt("position", position);
            try {
                params = new JSONObject(args.getString("params"));
            } catch (JSONException ignored) {
            }
        }
        progressBar.setVisibility(View.VISIBLE);
        loadData();

        return v;
    }

    private void initViews() {
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SecondPageAdapter(activity);
        adapter.setEmptyView(this.createEmptyView(recyclerview));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped view's tag carries the course JSON, whose id goes into the detail
                // URL.
                JSONObject tag = (JSONObject) view.getTag();
                if (SPUtils.isLogin(activity)) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", "康养详情");
                    // The detail URL template is filled with the logged-in user's UserID first and
                    // the course id second.
                    intent.putExtra("url", String.format(Config.URL.WEBLOADURL.courseDetailUrl, ModelUtil.getStringValue(SPUtils.getUserInfo(activity), "UserID"), ModelUtil.getStringValue(tag, "id")));
                    startActivityForResult(intent, 1011);
                } else {
                    navigateToLogin(activity);
                }
            }
        });
        swipeRefresh.setColorSchemeColors(CommonUtil.getColor(activity, R.color.color_0fb8));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while page 1 reloads; onError turns it back on.
                adapter.setEnableLoadMore(false);
                pageIndex = 1;
                loadData();
            }
        });
        // 设置加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadData();
            }
        }, recyclerview);
    }

    private void loadData() {
        HttpParamModel httpParamModel = HttpParamModel.create();
        httpParamModel.put("id", ModelUtil.getStringValue(params, "id"));
        httpParamModel.put("pageindex", pageIndex + "");
        httpParamModel.put("pagesize", "20");
        // The request tag joins the class name and position, e.g. SecondPageFragment0, and matches
        // the tag cancelled in onDestroyView.
        this.httpUtil.postRequest(activity, getClass().getSimpleName() + position, Config.URL.courseListUrl, httpParamModel, new HttpResponseHandler() {
            @Override
            public void onError(int code) {
                if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                // Re-enables the load-more that a refresh may have switched off.
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onOtherResponse(Object result, int code) {
                adapter.loadMoreComplete();
                // While the view is still bound, pageIndex is stepped back so the next load-more
                // asks for the same page again: a page 3 that lands here returns it to 2, and the
                // next scroll requests 3. Page 1 is never decremented.
                if (swipeRefresh != null) if (pageIndex != 1) pageIndex--;
            }

            @Override
            public void onObjectResult(JSONObject json) {
                JSONArray arr = ModelUtil.getArray(json, "data", "courselist");
                // Page 1 replaces the adapter content and toggles the empty view; later pages
                // append only when they contain items.
                if (pageIndex == 1) {
                    if (arr.length() > 0)
                        emptyView.setVisibility(View.GONE);
                    else emptyView.setVisibility(View.VISIBLE);
                    // The rows are built by groupModels with 2, and the response's picdomain is
                    // passed along with them.
                    adapter.setData(ModelUtil.groupModels(arr, 2), ModelUtil.getStringValue(json, "picdomain"));
                } else {
                    if (arr.length() > 0)
                        adapter.addData(ModelUtil.groupModels(arr, 2), ModelUtil.getStringValue(json, "picdomain"));
                }
                // A page with fewer than 20 items, say 13, is taken as the last one and ends
                // load-more; exactly 20 leaves paging open.
                if (arr.length() < 20)
                    adapter.loadMoreEnd(true);
                else adapter.loadMoreComplete();
            }
        });
    }


    private View createEmptyView(ViewGroup parent) {
        // 创建空数据布局
        this.emptyView = layoutInflater.inflate(R.layout.empty_view, parent, false);
        this.emptyView.setVisibility(View.GONE);
        return this.emptyView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cancels any pending request under the same tag that loadData used.
        httpUtil.cancelRequest(getClass().getSimpleName() + position);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
