/*
 * Binds one store of an order per row: the store name, a status label taken from the order status
 * given at construction, a divider between stores, and a nested DrugGoodsAdapter listing the
 * store's goods.
 */
package com.sellalin.user.ui.account.drugorder.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.GoodsListBean;

import java.util.List;

public class StoreOrderAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    private DrugGoodsAdapter goodsAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * One status for every row, because DrugOrderAdapter builds a new StoreOrderAdapter for each
     * order card.
     */
    private String status;
    private List<GoodsListBean> data;

    public StoreOrderAdapter(int layoutResId, @NonNull List<GoodsListBean> mdata,String status) {
        super(layoutResId, mdata);
        this.status = status;
        this.data = mdata;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        RecyclerView rc_drug_list = helper.getView(R.id.rc_drug_list);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        View vw_yf = helper.getView(R.id.vw_yf);
        tv_name.setText(item.storeName);

        // The divider separates stores: with three stores, rows 0 and 1 show it and row 2 hides
        // it; a single store never shows it.
        if (data.size()>1){
            if (helper.getLayoutPosition() == data.size()-1){
                vw_yf.setVisibility(View.GONE);
            }else {
                vw_yf.setVisibility(View.VISIBLE);
            }
        }else {
            vw_yf.setVisibility(View.GONE);
        }

        // Only four status values have a label; any other value leaves the label's previous text,
        // which on a recycled row is the last one set.
        if ("wait".equals(status)) {
            tv_order_status.setText("待支付");
        }else if ("paid".equals(status)) {
            tv_order_status.setText("已支付");
        }else if ("cmpe".equals(status)) {
            tv_order_status.setText("完成");
        }else if ("deli".equals(status)){
            tv_order_status.setText("已发货");
        }
        // A new goods adapter on each bind; the field keeps only the last one, while each row's
        // RecyclerView holds its own.
        goodsAdapter = new DrugGoodsAdapter(R.layout.item_drug_list, item.goods);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rc_drug_list.setLayoutManager(layoutManager);
        rc_drug_list.setNestedScrollingEnabled(false);
        rc_drug_list.setHasFixedSize(true);
        rc_drug_list.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();

    }
}
