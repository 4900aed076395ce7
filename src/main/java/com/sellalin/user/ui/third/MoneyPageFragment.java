/*
 * Shows one type of wallet transaction as a paginated, pull-to-refresh list inside
 * MoneyTransacListActivity. newInstance records the type, and onCreateView binds views, builds the
 * adapter and empty view, then requests page 1. loadData sends pageType, pageIndex and a page size
 * of 20. Page 1 replaces the list and toggles the empty view, later pages append, and a page
 * shorter than 20 ends load-more. Pull-to-refresh resets pageIndex to 1 and load-more increments
 * it, with failed pages rolled back. onDestroyView unbinds the views and cancels the request
 * tagged with this type.
 */
package com.sellalin.user.ui.third;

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
import com.sellalin.user.ui.adapter.MoneyListPageAdapter;
import com.sellalin.user.ui.base.BasePageFragment;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoneyPageFragment extends BasePageFragment {

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    /**
     * 1-based page number sent as pageindex; swipe refresh resets it and load-more advances it.
     */
    private int pageIndex = 1;
    private MoneyListPageAdapter adapter;
    private Activity activity;
    private Unbinder unbinder;
    private LayoutInflater inflater;
    /**
     * Created by createEmptyView and toggled by onObjectResult on page-1 results.
     */
    private View emptyView;

    public static MoneyPageFragment newInstance(int moneyType) {
        MoneyPageFragment fragment = new MoneyPageFragment();
        fragment.pageType = moneyType;
        // Kept in the arguments too, so a fragment the system recreates gets its type back.
        Bundle args = new Bundle();
        args.putInt("pageType", moneyType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Cast to MoneyTransacListActivity, so attaching to any other activity throws
        // ClassCastException.
        activity = (MoneyTransacListActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.activity_moneypage_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Stored before initRecyclerView because createEmptyView inflates through this field.
        this.inflater = inflater;
        initRecyclerView();
        // Restored before loadData so the first request after recreation uses the saved type.
        if (savedInstanceState != null && getArguments() != null) {
            pageType = getArguments().getInt("pageType", pageType);
        }
        progressBar.setVisibility(View.VISIBLE);
        loadData();
        return view;
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MoneyListPageAdapter(activity);
        adapter.setEmptyView(createEmptyView(recyclerview));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject user = (JSONObject) adapter.getItem(position);


                // Each row is a JSON record; its id string is passed to the details screen.
                startActivity(new Intent(activity, MoneyTransacDetailsActivity.class).putExtra("id",
                        ModelUtil.getString(user, "id")));
            }
        });
        swipeRefresh.setColorSchemeColors(CommonUtil.getColorCompat(activity, R.color.color_ff39));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override public void onRefresh() {
                // Load-more is switched off while refreshing so no further page is requested while
                // page 1 reloads.
                adapter.setEnableLoadMore(false);
                pageIndex = 1;
                loadData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override public void onLoadMoreRequested() {
                pageIndex++;
                loadData();
            }
        }, recyclerview);
    }

    private void loadData() {
        HttpParamModel params = HttpParamModel.create();
        params.put("moneytype", String.format("%s", pageType));
        params.put("pageindex", pageIndex + "");
        params.put("pagesize", "20");

        // The tag combines the class name and pageType so each type's request can be cancelled on
        // its own in onDestroyView.
        httpRequestUtil.postRequest(activity, getClass().getSimpleName() + pageType, Config.URL.transactionRecordListUrl, params, new HttpResponseHandler() {

            @Override public void onError(int statusCode) {
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                adapter.setEnableLoadMore(true);
            }

            // For a non-object reply on page 2 or later the index is stepped back, so the next
            // load-more asks for the same page again.
            @Override public void onOtherResponse(Object responseString,int method) {
                adapter.loadMoreComplete();
                if (swipeRefresh != null && pageIndex != 1)
                    pageIndex--;
            }

            @Override public void onObjectResult(final JSONObject result) {
                JSONArray records = ModelUtil.getArray(result, "data");
                // Page 1 replaces the list and shows the empty view only when it has no records.
                if (pageIndex == 1) {
                    if (records.length() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    adapter.setRecords(records);
                } else if (records.length() > 0) {
                    adapter.appendRecords(records);
                }
                // A short page ends loading. With 45 records, pages 1 and 2 return 20 each and
                // call loadMoreComplete, while page 3 returns 5 and calls loadMoreEnd(true).
                if (records.length() < 20)
                    adapter.loadMoreEnd(true);
                else
                    adapter.loadMoreComplete();
            }
        });
    }

    private View createEmptyView(ViewGroup parent) {
        emptyView = inflater.inflate(R.layout.empty_view, parent, false);
        // Hidden until the first page answers, so the empty message does not show while loading.
        emptyView.setVisibility(View.GONE);
        return emptyView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();

        // Uses the same tag as loadData, so the pending request for this page type is stopped once
        // its views are released.
        httpRequestUtil.cancelRequest(getClass().getSimpleName() + pageType);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


    }
}
