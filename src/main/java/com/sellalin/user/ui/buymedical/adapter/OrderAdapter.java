/*
 * Binds one row per ExpressBean showing the store name, the delivery fee and a nested vertical
 * list of its goods. Each bind builds a new MedicalAdapter for that row's goodsInfo, and setDatas
 * swaps in a whole new list.
 */
package com.sellalin.user.ui.buymedical.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.buymedical.bean.ExpressBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<ExpressBean, BaseViewHolder> {

    private MedicalAdapter madapter;

    private List<ExpressBean> data;

    public OrderAdapter( int layoutResId, @Nullable List<ExpressBean> data) {
        super(layoutResId, data);
        this.data=data;
    }

    public void setDatas(List<ExpressBean> listage)
    {
        this.data=listage;
        // setNewData replaces the adapter's list and refreshes the rows.
        setNewData(listage);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ExpressBean item) {
        // Built per bind, since a layout manager cannot be shared between RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,OrientationHelper.VERTICAL,false);
        TextView tv_hospital=helper.getView(R.id.tv_hospital);
        tv_hospital.setText(item.storeName);
        helper.setText(R.id.fee,"快递费: ¥"+item.expressFree);
        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        // Overwritten on every bind, so the field only refers to the last row bound.
        madapter = new MedicalAdapter(R.layout.item_medical,item.goodsInfo);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the inner list moves with the outer one instead of scrolling
        // by itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(madapter);
    }

}
