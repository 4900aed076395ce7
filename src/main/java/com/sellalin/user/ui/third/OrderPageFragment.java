/*
 * Shows one tab of orders, paged twenty rows at a time. onCreateView binds the views and builds
 * the adapter with its empty view, click, refresh and load-more listeners. It then restores type
 * and requests the first page. The page field is shared: refresh sets it to 1, load-more raises
 * it, and the response handler replaces the list on page 1 and appends on later pages. The request
 * tag is built from the class name and type, and onDestroyView uses it to cancel this tab's
 * pending request.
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
import com.sellalin.user.ui.adapter.OrderPageAdapter;
import com.sellalin.user.ui.base.BasePageFragment;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderPageFragment extends BasePageFragment {

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private Unbinder unbinder;
    private LayoutInflater inflater;
    /**
     * Set in onAttach by casting the context to OrderActivity, so attaching this fragment to any
     * other activity throws ClassCastException.
     */
    private Activity activity;
    private View emptyView;

    /**
     * One-based page index, sent as pageindex.
     */
    private int page = 1;
    private OrderPageAdapter adapter;

    public static OrderPageFragment newInstance(int type) {
        OrderPageFragment fragment = new OrderPageFragment();
        fragment.type = type;
        // Kept in the arguments too, so a fragment the system recreates gets its type back.
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (OrderActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.activity_orderpage_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must be stored before initViews, because createEmptyView inflates through this field.
        this.inflater = inflater;
        initViews();
        // A fresh instance already has type from newInstance. A recreated one reads it from the
        // arguments here, before loadOrders, since ordertype and the request tag both come from
        // it.
        if (savedInstanceState != null && getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        progressBar.setVisibility(View.VISIBLE);
        loadOrders();
        return view;
    }

    private void initViews() {
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new OrderPageAdapter();
        adapter.setEmptyView(createEmptyView(recyclerview));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject order = (JSONObject) adapter.getItem(position);
                // type is read when the row is tapped. Tab 0 opens ChatDetailActivity with code
                // 1010 and any other tab opens DepartmentDetailActivity with 1005, both passing
                // the row's id as orderid.
                if (type == 0) {
                    Intent intent = new Intent(activity, ChatDetailActivity.class);
                    intent.putExtra("orderid", ModelUtil.getString(order, "id"));
                    startActivityForResult(intent, 1010);
                } else {
                    Intent intent = new Intent(activity, DepartmentDetailActivity.class);
                    intent.putExtra("orderid", ModelUtil.getString(order, "id"));
                    startActivityForResult(intent, 1005);
                }
            }
        });

        swipeRefresh.setColorSchemeColors(CommonUtil.getColorCompat(activity, R.color.color_ff39));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is off while page goes back to 1; onError turns it back on.
                adapter.setEnableLoadMore(false);
                page = 1;
                loadOrders();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; onOtherResponse lowers it again.
                page++;
                loadOrders();
            }
        }, recyclerview);
    }

    private void loadOrders() {
        HttpParamModel param = HttpParamModel.create();
        // The sent order type is one above type: tab 0 sends "1" and tab 1 sends "2".
        param.put("ordertype", String.format("%s", (type + 1)));
        param.put("pageindex", ""+page);
        param.put("pagesize", "20");
        // The tag, for example OrderPageFragment0, is the same one onDestroyView cancels.
        httpRequestUtil.postRequest(activity, getClass().getSimpleName()+type, Config.URL.myAnswerOrderListUrl, param, new HttpResponseHandler() {
            @Override
            public void onError(int statusCode) {
                // Checked because unbinding in onDestroyView sets the view fields to null.
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onOtherResponse(Object result, int statusCode) {
                adapter.loadMoreComplete();
                // Undoes load-more's increment so the same page is asked for next time. On page 1
                // nothing changes, which keeps page at least 1.
                if (swipeRefresh != null && page != 1) {
                    page--;
                }
            }

            @Override
            public void onObjectResult(JSONObject jData) {
                JSONArray array = ModelUtil.getArray(jData, "data");
                // Page 1 replaces the list and sets the empty view; later pages append only when
                // they are non-empty.
                if (page == 1) {
                    if (array.length() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else{
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(array);
                } else {
                    if (array.length() > 0) {
                        adapter.addData(array);
                    }
                }
                // Must match the pagesize sent in loadOrders. A first page of 0 rows shows the
                // empty view and ends loading with loadMoreEnd(true). A full page of 20 keeps
                // load-more open for page 2.
                int pageSize = 20;
                if (array.length() < pageSize) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    private View createEmptyView(ViewGroup viewGroup) {
        emptyView = inflater.inflate(R.layout.empty_view, viewGroup, false);
        // Hidden until the first page shows whether there are any orders.
        emptyView.setVisibility(View.GONE);
        return emptyView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
        httpRequestUtil.cancelRequest(getClass().getSimpleName()+type);
    }

    /**
     * Only calls super, so returning from either detail screen doesn't reload the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }
}
