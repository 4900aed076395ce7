/*
 * Binds one row per store with the store name, the express fee and a nested vertical list of its
 * goods. Each bind builds a new GoodsAdapter over the bean's goodsInfo and a new layout manager
 * for the inner RecyclerView.
 */
package com.sellalin.user.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.buymedical.bean.ExpressBean;

import java.util.List;

/**
 * Function: 物流信息适配器
 */

public class ExpressAdapter extends BaseQuickAdapter<ExpressBean, BaseViewHolder> {
    private List<ExpressBean> expressList;
    /**
     * Reassigned on every bind, so it only refers to the adapter of the row bound last.
     */
    private GoodsAdapter goodsAdapter;
    public ExpressAdapter(int layoutResId, @Nullable List<ExpressBean> mExpressList) {
        super(layoutResId, mExpressList);
        expressList = mExpressList;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpressBean expressBean) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
        TextView mTvHospitalName = (TextView) holder.getView(R.id.tv_hospital);
        mTvHospitalName.setText(expressBean.storeName);
        holder.setText(R.id.fee,"快递费: ¥"+expressBean.expressFree);
        RecyclerView mRvGoods = (RecyclerView) holder.getView(R.id.recycleView);
        goodsAdapter = new GoodsAdapter(R.layout.item_medical,expressBean.goodsInfo);
        mRvGoods.setLayoutManager(manager);
        // The inner list doesn't scroll by itself, which leaves scrolling to the outer list.
        mRvGoods.setNestedScrollingEnabled(false);
        mRvGoods.setHasFixedSize(true);
        mRvGoods.setAdapter(goodsAdapter);
    }

    /**
     * Keeps the new list in expressList and hands it to setNewData to replace the rows.
     */
    public void setDatas(final List<ExpressBean> mExpressList){
        this.expressList = mExpressList;
        this.setNewData(mExpressList);
    }
}
