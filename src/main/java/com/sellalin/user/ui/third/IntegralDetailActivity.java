/*
 * Shows a paged list of points records. initView builds a RecyclerView with an empty view and a
 * header holding the total and monthly points. loadIntegralList then fetches page pageIndex at 20
 * rows per page. The first page fills the header and replaces the list; later pages, requested by
 * the adapter's load-more callback, are appended. A short page ends paging, and a non-success
 * response steps pageIndex back so the next load-more asks for the same page.
 */
package com.sellalin.user.ui.third;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.sellalin.user.ui.adapter.IntegralDetailAdapter;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 积分详情
 */
public class IntegralDetailActivity extends BaseActivity{

    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private View emptyView;
    private TextView integralCountTxt;
    private TextView integralTimeCountTxt;
    /**
     * This 1-based page number is sent as pageindex. It rises before each load-more and falls back
     * in onOtherResponse.
     */
    private int pageIndex = 1;
    private IntegralDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_layout);
        systemBarUtil.applyDefault(this);
        ButterKnife.bind(this);
        // initView must run first, because it creates the header and empty views that the first
        // response writes to.
        initView();
        progressUtil.show(null, "加载中...", false);
        loadIntegralList();
    }

    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.title_return_btn:
                finish();
                break;
            case R.id.title_right_img_btn:
                callCustomerService();
                break;
        }
    }

    private void initView(){
        titleTxt.setText("积分详情");
        rightImgBtn.setVisibility(View.VISIBLE);
        returnBtn.setVisibility(View.VISIBLE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralDetailAdapter();
        // Both helpers also store child views in fields (emptyView, integralCountTxt,
        // integralTimeCountTxt) that the load response updates later.
        adapter.setEmptyView(createEmptyView(recyclerview));
        adapter.addHeaderView(createHeaderView(recyclerview));
        recyclerview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex moves ahead before the request; onOtherResponse moves it back if that
                // page is not served.
                pageIndex ++;
                loadIntegralList();
            }
        }, recyclerview);
    }

    /**
     * 加载积分列表
     */
    private void loadIntegralList(){
        HttpParamModel model = HttpParamModel.create();
        model.put("pageindex",pageIndex + "");
        model.put("pagesize","20");
        httpUtil.postRequest(this, getClass().getSimpleName(), Config.URL.integralListUrl, model, new HttpResponseHandler() {
            @Override
            public void onObjectResult(JSONObject response) {
                JSONObject jsonObject = ModelUtil.getObject(response,"data");
                JSONArray jsonArray = ModelUtil.getArray(jsonObject,"integrallist");
                // Page 1 resets everything: the empty view shows only when no rows came back, and
                // the header texts are refreshed, so a totalcount of 350 shows "350分".
                if (pageIndex == 1){
                    if (jsonArray.length() > 0){
                        emptyView.setVisibility(View.GONE);
                    }else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    integralCountTxt.setText(String.format("%s分",ModelUtil.getString(jsonObject,"totalcount")));
                    integralTimeCountTxt.setText(String.format("本月获取：%s分",ModelUtil.getString(jsonObject,"methodcount")));
                    adapter.setRecords(jsonArray);
                }else {
                    // An empty later page appends nothing.
                    if (jsonArray.length() > 0){
                        adapter.appendRecords(jsonArray);
                    }
                }
                // A page shorter than 20 rows means no more data, so 13 rows ends paging, while
                // exactly 20 allows another load-more even if the next page is empty.
                if (jsonArray.length() < 20){
                    adapter.loadMoreEnd(true);
                }else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(int httpStatusCode) {
                // Re-enabling load-more lets the list request again after a network error.
                adapter.setEnableLoadMore(true);
                progressUtil.dismiss();
            }

            @Override
            public void onOtherResponse(Object response, int result) {
                // Ends the loading footer and steps pageIndex back so the next request asks for
                // the same page; page 1 is never decremented.
                adapter.loadMoreComplete();
                if (pageIndex != 1){
                    pageIndex --;
                }
            }
        });
    }

    private View createHeaderView(ViewGroup parent){
        // Inflated with attachToRoot false because the adapter adds it as a header itself.
        View view = getLayoutInflater().inflate(R.layout.activity_integral_header,parent,false);
        integralCountTxt = (TextView) view.findViewById(R.id.integral_count);
        integralTimeCountTxt = (TextView) view.findViewById(R.id.integral_time_count);
        return view;
    }

    private View createEmptyView(ViewGroup parent){
        emptyView = getLayoutInflater().inflate(R.layout.empty_view,parent,false);
        // Starts hidden so nothing shows before the first page sets its visibility.
        emptyView.setVisibility(View.GONE);
        return emptyView;
    }

    /**
     * 拨打客服电话
     */
    private void callCustomerService() {
        alertDialogUtil.showDialog("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }

    /**
     * 手机硬件上的返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back goes through the return button, which only finishes.
            returnBtn.performClick();
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_FOCUS) || (keyCode == KeyEvent.KEYCODE_CAMERA)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
