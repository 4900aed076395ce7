/*
 * Lists an order's stores, one row per GoodsListBean, each with the store name, a status label and
 * a nested vertical list of that store's goods. The label comes from the single status code passed
 * at construction, so every row shows the same label. A separator view appears between rows but
 * not after the last one. On every bind, the nested RecyclerView gets a fresh DrugListAdapter
 * built from that store's goods.
 */
package com.sellalin.user.ui.account.drugorder.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.GoodsListBean;

import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {

    private DrugListAdapter mDrugListAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Order status code shared by all rows; only "wait", "paid", "cmpe" and "deli" change the
     * label.
     */
    private String status;
    /**
     * The same list the base adapter shows, kept so convert knows the row count when placing
     * separators.
     */
    private List<GoodsListBean> data;

    public ShopListAdapter(int layoutResId, List<GoodsListBean> data, String status) {
        super(layoutResId, data);
        this.status = status;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean goodsListBean) {
        RecyclerView rcDrugList = helper.getView(R.id.rc_drug_list);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(goodsListBean.storeName);

        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        View vwYf = helper.getView(R.id.vw_yf);
        // With three stores, rows 0 and 1 show the separator and row 2 hides it; a single store
        // never shows it.
        if (data.size() > 1) {
            if (helper.getLayoutPosition() == data.size() - 1) {
                vwYf.setVisibility(View.GONE);
            } else {
                vwYf.setVisibility(View.VISIBLE);
            }
        } else {
            vwYf.setVisibility(View.GONE);
        }
        // Any other code leaves the label's text as it was.
        if ("wait".equals(status)) {
            tvOrderStatus.setText("待支付");
        } else if ("paid".equals(status)) {
            tvOrderStatus.setText("已支付");
        } else if ("cmpe".equals(status)) {
            tvOrderStatus.setText("完成");
        } else if ("deli".equals(status)) {
            tvOrderStatus.setText("已发货");
        }

        // These fields are overwritten on each bind, so they only refer to the row bound most
        // recently.
        mDrugListAdapter = new DrugListAdapter(R.layout.item_drug_list, goodsListBean.goods);
        layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rcDrugList.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the inner list moves with the outer list instead of
        // scrolling on its own.
        rcDrugList.setNestedScrollingEnabled(false);
        rcDrugList.setHasFixedSize(true);
        rcDrugList.setAdapter(mDrugListAdapter);
        mDrugListAdapter.notifyDataSetChanged();
    }
}
