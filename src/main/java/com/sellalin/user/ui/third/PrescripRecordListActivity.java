/*
 * Lists prescription records twenty at a time with pull-to-refresh and load-more, and opens
 * PrescripDetailActivity for a tapped record. onCreate binds the views and sets up the adapter and
 * listeners in initViews. It then shows a progress dialog and requests the first page. The page
 * field is shared by the refresh and load-more listeners and the response handler, which replaces
 * the list on page 1 and appends on later pages. The title bar offers closing the screen or
 * dialing customer service.
 */
package com.sellalin.user.ui.third;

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
import com.sellalin.user.ui.adapter.PrescripRecordListAdapter;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrescripRecordListActivity extends BaseActivity {
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.prescriplist_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    private PrescripRecordListAdapter adapter;
    /**
     * Created in createEmptyView and shown by the response handler only when page 1 comes back
     * empty.
     */
    private View emptyView;

    /**
     * One-based page index, sent as pageindex.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescriplist_layout);
        systemBarUtil.init(this);
        ButterKnife.bind(this);
        initViews();
        progressUtil.show(null, "加载中...", false);
        loadRecords();
    }

    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_return_btn:
                finish();
                break;
            case R.id.title_right_img_btn:
                callService();
                break;
            default:
                break;
        }
    }

    private void initViews() {
        titleTxt.setText("处方记录");
        returnBtn.setVisibility(View.VISIBLE);
        rightImgBtn.setVisibility(View.VISIBLE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PrescripRecordListAdapter();
        // createEmptyView uses getLayoutInflater, so it can run right after binding without a
        // stored inflater.
        adapter.setEmptyView(createEmptyView(recyclerview));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject record = (JSONObject) adapter.getItem(position);
                // The record's prescriptionid goes out under the same extra key that
                // PrescripDetailActivity reads.
                startActivity(new Intent(PrescripRecordListActivity.this, PrescripDetailActivity.class)
                        .putExtra("prescriptionid", ModelUtil.getString(record, "prescriptionid")));
            }
        });

        swiperefresh.setColorSchemeColors(CommonUtil.getColorCompat(this, R.color.color_ff39));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off while page goes back to 1; onError turns it back on.
                adapter.setEnableLoadMore(false);
                page = 1;
                loadRecords();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request; onOtherResponse lowers it again.
                page++;
                loadRecords();
            }
        }, recyclerview);
    }

    private void loadRecords() {
        HttpParamModel param = HttpParamModel.create();
        param.put("pageindex", ""+page);
        param.put("pagesize", "20");
        httpUtil.postRequest(this, getClass().getSimpleName(), Config.URL.prescriptionListUrl, param, new HttpResponseHandler() {
            @Override
            public void onError(int statusCode) {
                // Restores load-more, stops the refresh spinner if the view is still bound, and
                // dismisses the progress dialog shown in onCreate.
                adapter.setEnableLoadMore(true);
                if (swiperefresh != null)
                    swiperefresh.setRefreshing(false);
                progressUtil.dismiss();
            }

            @Override
            public void onOtherResponse(Object result, int statusCode) {
                adapter.loadMoreComplete();
                // Steps back a load-more page so it is asked for again. If the request for page 3
                // ends here, page returns to 2 and the next load-more asks for 3 again.
                if (swiperefresh != null && page != 1) --page;
            }

            @Override
            public void onObjectResult(JSONObject jData) {
                JSONArray array = ModelUtil.getArray(jData, "data");
                // Page 1 replaces the list and sets the empty view; later pages append only
                // non-empty results.
                if (page == 1) {
                    if (array.length() > 0){
                        emptyView.setVisibility(View.GONE);
                    }else{
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(array);
                } else {
                    if (array.length() > 0) {
                        adapter.addData(array);
                    }
                }
                // Must equal the pagesize parameter. With 35 records, page 1 returns 20 and keeps
                // load-more open. Page 2 returns 15, which is appended and, being under 20, ends
                // loading with loadMoreEnd(true).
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
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, viewGroup, false);
        // Hidden until the first response shows whether any records exist.
        emptyView.setVisibility(View.GONE);
        return emptyView;
    }

    private void callService() {
        // Only the confirm button has a callback, which opens the dialer with Config.servicePhone
        // filled in.
        alertDialogUtil.showDialog("", "是否确认拨打客服" + "\n" + Config.servicePhone,
                "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
                    @Override
                    public void call() {
                        startActivity(new Intent(Intent.ACTION_DIAL)
                                .setData(Uri.parse("tel:" + Config.servicePhone)));
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through returnBtn's click so it ends in finish via onclick; focus and camera
        // keys are swallowed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnBtn.performClick();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS
                || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Only calls super; the detail screen is started with startActivity, so no result comes back
     * here from it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
