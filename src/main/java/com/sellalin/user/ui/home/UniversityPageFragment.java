/*
 * Shows one paged list of courses inside UniversityActivity, with pull-to-refresh and load-more on
 * a RecyclerView. newInstance stores the request parameters and category id; onCreateView binds
 * views, sets up the list, restores those values after recreation and loads page 1. Each load
 * posts the category "id", the page index and a page size of 20 to the course list endpoint, then
 * replaces or appends the adapter's rows. Load-more stops once a page returns fewer than 20 items.
 * onDestroyView unbinds the views and cancels this page's requests by the tag loadCourses uses.
 */
package com.sellalin.user.ui.home;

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
import com.sellalin.user.ui.WebViewActivity;
import com.sellalin.user.ui.adapter.UniversityPageAdapter;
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

public class UniversityPageFragment extends BasePageFragment {

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Counts from 1. Refresh resets it to 1 and load-more raises it; it is lowered again when a
     * load-more answer is not a normal result.
     */
    private int pageIndex = 1;
    private Activity activity;
    private UniversityPageAdapter adapter;
    private Unbinder unbinder;
    private LayoutInflater inflater;
    private View emptyView;

    public JSONObject params = new JSONObject();

    /**
     * The "id" in params is sent with every request. categoryId makes the request tag unique per
     * page, so onDestroyView cancels only this page's calls. Both are kept in the arguments too,
     * for recreation.
     */
    public static UniversityPageFragment newInstance(JSONObject params, int categoryId) {
        UniversityPageFragment fragment = new UniversityPageFragment();
        fragment.params = params;
        fragment.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putString("params", String.valueOf(params));
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a UniversityActivity, otherwise this cast throws. The stored reference
        // serves as the context for the list, the adapter and the login checks.
        activity = (UniversityActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = inflater.inflate(R.layout.activity_universitypage_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Must be stored before setupRecyclerView, because createEmptyView inflates through this
        // field.
        this.inflater = inflater;

        setupRecyclerView();
        Bundle args = getArguments();
        // Arguments are read back only on recreation, since a fresh instance already has the
        // values newInstance set. Unparsable params are ignored, keeping the current object.
        if (savedInstanceState != null && args != null) {
            categoryId = args.getInt("categoryId", categoryId);
            try {
                params = new JSONObject(args.getString("params"));
            } catch (JSONException ignored) {
            }
        }

        progressBar.setVisibility(View.VISIBLE);
        loadCourses();

        return root;
    }

    private void setupRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new UniversityPageAdapter(activity);
        adapter.setEmptyView(createEmptyView(recyclerview));
        recyclerview.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child view's tag must hold the course JSON. The detail URL is
                // formatted with the logged-in user's UserID and the course id; without a login,
                // gotoLogin is called instead.
                JSONObject info = (JSONObject) view.getTag();
                if (SPUtils.isLogin(activity)) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", "康养详情");
                    intent.putExtra("url", String.format(Config.URL.WEBLOADURL.courseDetailUrl, ModelUtil.getString(SPUtils.getUserInfo(activity), "UserID"), ModelUtil.getString(info, "id")));
                    startActivityForResult(intent, 1011);
                } else {
                    gotoLogin(activity);
                }
            }
        });

        swipeRefresh.setColorSchemeColors(CommonUtil.getColorCompat(activity, R.color.color_ff39));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabling load-more keeps a later-page request from starting while page 1 is
                // reloaded; onError turns it back on.
                adapter.setEnableLoadMore(false);
                pageIndex = 1;
                loadCourses();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The index is raised before the request. onOtherResponse lowers it again if that
                // page does not come back as a normal result, so the next scroll asks for the same
                // page.
                pageIndex++;
                loadCourses();
            }
        }, recyclerview);
    }

    // REGION NETWORK QUEST BEGIN
    private void loadCourses() {
        HttpParamModel params = HttpParamModel.create();
        // The "id" sent comes from the fragment's params field; the local params shadows it, hence
        // this.params.
        params.put("id", ModelUtil.getString(this.params, "id"));
        params.put("pageindex", pageIndex + "");
        params.put("pagesize", "20");

        httpUtil.postRequest(activity, getClass().getSimpleName() + categoryId, Config.URL.courseListUrl, params, new HttpResponseHandler() {
            @Override
            public void onObjectResult(JSONObject result) {
                JSONArray data = ModelUtil.getArray(result, "data", "courselist");
                // Page 1 replaces the rows and shows the empty view only when nothing came back;
                // later pages append and ignore an empty answer.
                if (pageIndex == 1) {
                    if (data.length() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(ModelUtil.groupModels(data, 2), ModelUtil.getString(result, "picdomain"));
                } else {
                    if (data.length() > 0) {
                        adapter.addData(ModelUtil.groupModels(data, 2), ModelUtil.getString(result, "picdomain"));
                    }
                }
                // A short page marks the end. For example, 13 items is fewer than 20, so load-more
                // ends, while exactly 20 allows another request.
                if (data.length() < 20) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(int responseCode) {
                // The views may already be unbound when a late error arrives, hence the null
                // checks.
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onOtherResponse(Object result, int responseCode) {
                adapter.loadMoreComplete();
                // A null swipeRefresh means the view is gone, and page 1 has no earlier page to
                // fall back to, so in both cases the index is kept.
                if (swipeRefresh == null || pageIndex == 1) {
                    return;
                }
                pageIndex--;
            }
        });
    }
    // REGION NETWORK QUEST END

    private View createEmptyView(ViewGroup parent) {
        // Starts hidden; loadCourses shows it only when page 1 is empty.
        emptyView = inflater.inflate(R.layout.empty_view, parent, false);
        emptyView.setVisibility(View.GONE);
        return emptyView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) unbinder.unbind();
        // Uses the same class-name-plus-category tag as loadCourses, so sibling pages keep their
        // requests.
        httpUtil.cancelRequest(getClass().getSimpleName() + categoryId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
