/*
 * Shows a paged, pull-to-refresh list of on-duty doctors fetched from
 * Config.URL.onDutyDoctorListUrl and opens a detail screen for a tapped entry. pageIndex is the
 * shared state: pull-to-refresh resets it to 1, the adapter's load-more callback increments it,
 * and loadDoctors sends it with a page size of 20. The response handler then either replaces the
 * list (page 1) or appends to it, and a page shorter than 20 rows ends load-more. The title bar's
 * back button closes the screen, and the right button offers to dial customer service.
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
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.adapter.DoctorListAdapter;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 在线专家
 */
public class DoctorListActivity extends BaseActivity {
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private DoctorListAdapter adapter;
    /**
     * Assigned in createEmptyView during initView; the success path of loadDoctors uses it, so
     * initView must run before the first request.
     */
    private View emptyView;
    /**
     * Page number of the current request, starting at 1; changed by refresh, by load-more, and by
     * the rollback after an unexpected response.
     */
    private int pageIndex =1;
    /**
     * Image domain returned with each page and passed to the adapter along with the rows; every
     * successful response overwrites it.
     */
    private String doctorPicDomain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctorlist_layout);
        systemBarUtil.init(this);
        // ButterKnife.bind must come after setContentView and before initView, which uses the
        // bound views.
        ButterKnife.bind(this);
        initView();
        progressUtil.show(null, "加载中...", false);
        // First page request; pageIndex is still 1, so the result replaces the adapter data.
        loadDoctors();
    }

    /**
     * Both title buttons arrive here through the binding's debounced listener, and the back key
     * reaches the return case through onKeyDown.
     */
    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_return_btn:
                this.finish();
                break;
            case R.id.title_right_img_btn:
                callCustomerService();
                break;
        }
    }

    private void initView() {
        titleTxt.setText("专家在线");
        returnBtn.setVisibility(View.VISIBLE);
        rightImgBtn.setVisibility(View.VISIBLE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DoctorListAdapter(this);
        adapter.setEmptyView(createEmptyView(recyclerview));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's doctorid as a String extra under the key doctorid.
                DoctorListInfo item = (DoctorListInfo) adapter.getItem(position);
                Intent intent = new Intent(DoctorListActivity.this,DoctorDetailActivity.class);
                intent.putExtra("doctorid", String.valueOf(item.doctorid));
                startActivityForResult(intent,1008);
            }
        });
        swiperefresh.setColorSchemeColors(CommonUtil.getColorCompat(this,R.color.color_ff39));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off during a refresh so a scroll cannot bump pageIndex
                // while page 1 is loading; onError switches it back on.
                adapter.setEnableLoadMore(false);
                pageIndex = 1;
                loadDoctors();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incrementing before the request makes loadDoctors send the next page;
                // onOtherResponse undoes the increment if the server does not return a normal
                // result.
                pageIndex++;
                loadDoctors();
            }
        },recyclerview);
    }

    private void loadDoctors() {
        // recommend and departmentid are sent as "0" and the page size as 20; that 20 must match
        // the last-page threshold in onObjectResult.
        HttpParamModel paramModel = HttpParamModel.create();
        paramModel.put("recommend", "0");
        paramModel.put("departmentid", "0");
        paramModel.put("pageindex", pageIndex + "");
        paramModel.put("pagesize", "20");
        httpUtil.postRequest(DoctorListActivity.this, this.getClass().getSimpleName(), Config.URL.onDutyDoctorListUrl, paramModel, new HttpResponseHandler() {
            @Override
            public void onError(int errorCode) {
                // On a transport error the load-more footer is re-enabled and the spinner and
                // progress dialog are stopped; pageIndex keeps its value.
                adapter.setEnableLoadMore(true);
                if(swiperefresh != null)
                    swiperefresh.setRefreshing(false);
                progressUtil.dismiss();
            }

            @Override
            public void onOtherResponse(Object data, int errorCode) {
                adapter.loadMoreComplete();
                // Rolls back the load-more increment so the next scroll asks for the same page
                // again; on page 1 there is nothing to roll back.
                if(swiperefresh != null && pageIndex != 1){
                    pageIndex--;
                }
            }

            @Override
            public void onObjectResult(JSONObject result) {
                JSONArray data = ModelUtil.getArray(result,"data");
                doctorPicDomain = ModelUtil.getString(result,"doctpicdomain");
                // Page 1 replaces the data and sets the empty view: a first page of 0 rows shows
                // it, a first page of 3 rows hides it. Later pages only append, and an empty later
                // page adds nothing.
                if(pageIndex == 1) {
                    if (data.length() > 0)
                        emptyView.setVisibility(View.GONE);
                    else
                        emptyView.setVisibility(View.VISIBLE);
                    adapter.setData(data,doctorPicDomain);
                }else{
                    if(data.length() > 0)
                        adapter.addData(data,doctorPicDomain);
                }
                // Fewer than 20 rows marks the last page. With 20 rows the footer is reset for
                // another load; with 7 rows loadMoreEnd(true) ends load-more and hides the end
                // footer.
                if(data.length() < 20){
                    adapter.loadMoreEnd(true);
                }else{
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Inflated against the RecyclerView for its layout params but not attached; it starts hidden,
     * so it appears only once page 1 comes back empty.
     */
    private View createEmptyView(ViewGroup parent){
        emptyView = getLayoutInflater().inflate(R.layout.empty_view,parent,false);
        emptyView.setVisibility(View.GONE);
        return emptyView;
    }

    /**
     * Only the confirm button's callback acts: it opens the dialer with the service number
     * prefilled through a tel: URI, and ACTION_DIAL needs no call permission.
     */
    private void callCustomerService() {
        alertDialogUtil.showTwoButtonMessage("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                startActivity(new Intent("android.intent.action.DIAL").setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }

    // 对返回键进行拦截
    @Override
    public boolean onKeyDown(int pCode, KeyEvent pEvent) {
        // Back is sent through the return button so it takes the same path as a tap; focus and
        // camera keys are consumed and do nothing.
        if (pCode == KeyEvent.KEYCODE_BACK) {
            returnBtn.performClick();
            return true;
        }
        if (pCode == KeyEvent.KEYCODE_FOCUS || pCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        return super.onKeyDown(pCode, pEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
