/*
 * Lists special services, one row per item, with name, duration in months and price; there is no
 * selection or click handling.
 */
package com.sellalin.user.adapter2;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.SpecialManagementBeam;

import java.util.List;

/**
 * 特需服务列表
 */
public class SpecialServiceAdapter extends BaseQuickAdapter<SpecialManagementBeam, BaseViewHolder> {
    public SpecialServiceAdapter(int layoutResId, @Nullable List<SpecialManagementBeam> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SpecialManagementBeam item) {
        TextView tv_service_name = helper.getView(R.id.tv_service_name);
        TextView tv_service_time = helper.getView(R.id.tv_service_time);
        TextView tv_service_price = helper.getView(R.id.tv_service_price);

        tv_service_name.setText(item.serviceContent);
        tv_service_time.setText(item.serviceDuration+"个月");
        // item.price is concatenated as is, so its plain string form follows ¥, unlike the prices
        // formatted by CommonUtils.toIntString in the other adapters.
        tv_service_price.setText("¥"+item.price);

    }

}
