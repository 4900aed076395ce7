/*
 * Fills each row of a BaseQuickAdapter list with a SpecialManagementBeam's service content,
 * duration and price. convert appends 个月 to the duration and prefixes the price with ¥, so a
 * duration of 3 and a price of 99 show as 3个月 and ¥99. There is no selection state or click
 * handling.
 */
package com.sellalin.user.ui.consultation.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.SpecialManagementBeam;

import java.util.List;

public class ManagerServerAdapter extends BaseQuickAdapter<SpecialManagementBeam, BaseViewHolder> {

    public ManagerServerAdapter(int layoutResId, List<SpecialManagementBeam> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, SpecialManagementBeam item) {
        TextView tvServiceName = helper.getView(R.id.tv_service_name);
        TextView tvServiceTime = helper.getView(R.id.tv_service_time);
        TextView tvServicePrice = helper.getView(R.id.tv_service_price);
        tvServiceName.setText(item.serviceContent);
        tvServiceTime.setText(item.serviceDuration+"个月");
        tvServicePrice.setText("¥"+item.price);
    }

}
