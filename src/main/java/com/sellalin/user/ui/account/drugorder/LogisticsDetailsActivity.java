/*
 * Shows shipping information for one order; the order number from the intent drives two presenter
 * loads. One load fills a list of shipment entries and a header with the first entry's carrier and
 * tracking number. The other fills a timeline under a header row that is hidden when the timeline
 * is empty. The class implements the whole DrugOrderView interface, but only the two logistics
 * callbacks act and the rest are empty. The copy button puts the first entry's tracking number on
 * the system clipboard.
 */
package com.sellalin.user.ui.account.drugorder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.DrugOrderBean;
import com.sellalin.user.bean.LogisticsBean;
import com.sellalin.user.bean.LogisticsDetailBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.account.drugorder.adapter.LogisticsAdapter;
import com.sellalin.user.ui.account.drugorder.adapter.LogisticsDetailAdapter;
import com.sellalin.user.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailsActivity extends BasePresenterActivity<DrugOrderPresenter> implements DrugOrderContract.DrugOrderView {

    @BindView(R.id.rc_logistics_list)
    RecyclerView rcLogisticsList;
    private LogisticsDetailAdapter orderAdapter;
    /**
     * This is the list given to orderAdapter; onLogisticsDetailLoaded refills it in place rather
     * than reassigning it, then notifies the adapter.
     */
    private ArrayList<LogisticsDetailBean> datas;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String orderNo;
    @BindView(R.id.rc_logistics_detail)
    RecyclerView rcLogisticsDetail;
    @BindView(R.id.ve_wl_head)
    LinearLayout vwWlHead;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_delivery_number)
    TextView tvDeliveryNumber;
    /**
     * The timeline works the same way: this list is handed to timelineAdapter in initTimeline and
     * refilled in place by onLogisticsLoaded.
     */
    private List<LogisticsBean> logisticsList;
    private LogisticsAdapter timelineAdapter;

    /**
     * Empty here, though the presenter calls it when loadLogistics finishes.
     */
    @Override
    public void onRequestStart() {
    }

    @Override
    public void onDeleteOrderStart() {

    }

    @Override
    public void onCancelStart() {

    }

    @Override
    public void onCancelSuccess(Object result) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onConfirmStart() {

    }

    @Override
    public void onConfirmSuccess(Object result) {

    }

    @Override
    public void onLogisticsDetailStart() {

    }

    @Override
    public void onDrugOrdersStart() {

    }

    @Override
    public void onDeleteOrderSuccess(Object result) {

    }

    private void initTimeline() {
        // Needs logisticsList to exist already; initViews creates it before calling this method.
        timelineAdapter = new LogisticsAdapter(R.layout.timeline_recyclerview, logisticsList);

        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rcLogisticsDetail.setAdapter(timelineAdapter);
        rcLogisticsDetail.setLayoutManager(linearLayoutManager);
        rcLogisticsDetail.setItemAnimator(new DefaultItemAnimator());
        rcLogisticsDetail.setHasFixedSize(true);
        timelineAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
    }

    @OnClick(R.id.tv_copy)
    void btCopy() {
        // Copying reads datas.get(0), so with no detail entries loaded the tap does nothing.
        if (datas.isEmpty()) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData cd = ClipData.newPlainText("simple text",datas.get(0).expressDeliveryNumber);
        cm.setPrimaryClip(cd);
        ToastUtil.showAppToast("复制成功");
    }

    @Override
    protected void initViews() {
            tvTitle.setText("物流详情");
        orderNo = getIntent().getStringExtra("orderNo");
        logisticsList = new ArrayList<>();
        // TextUtils.isEmpty treats both a missing extra and a zero-length string as absent, so
        // without an order number no request is made and only a toast is shown.
        if (!TextUtils.isEmpty(orderNo)){
            presenter.loadLogisticsDetails(orderNo);
            presenter.loadLogistics(orderNo);
        }else {
            showToast("订单编号不能为空");
        }
        rcLogisticsList.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);
        rcLogisticsList.setHasFixedSize(true);
        rcLogisticsList.setNestedScrollingEnabled(false);
        datas = new ArrayList<>();
        orderAdapter = new LogisticsDetailAdapter(R.layout.item_logistics_details, datas);
        rcLogisticsList.setAdapter(orderAdapter);
        initTimeline();
    }
    @Override
    public void onLogisticsDetailLoaded(List<LogisticsDetailBean> logisticsDetailBeans) {
        datas.clear();
        // The header labels are written only when there is at least one entry; an empty result
        // just clears the list before the adapter is notified.
        if (logisticsDetailBeans.size() > 0) {
            datas.addAll(logisticsDetailBeans);
            tvDeliveryNumber.setText("运送单号:"+datas.get(0).expressDeliveryNumber);
            tvExpress.setText(datas.get(0).logistics);
        }
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLogisticsLoaded(Result<List<LogisticsBean>> result) {
        logisticsList.clear();
        // The header row's visibility follows the timeline: it is shown with one or more entries
        // and gone with none.
        if (result.data.size() > 0) {
            logisticsList.addAll(result.data);
            timelineAdapter.notifyDataSetChanged();
            vwWlHead.setVisibility(View.VISIBLE);
        }else {
            vwWlHead.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDrugOrdersLoaded(List<DrugOrderBean> drugOrderBeans) {

    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_logistics_details);
    }

    @Override
    public void showPrescriptions(Result<Object> result) {

    }
}
