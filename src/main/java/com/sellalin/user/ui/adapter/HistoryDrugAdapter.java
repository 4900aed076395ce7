/*
 * Shows each DrugHistoryBean's docname in one text field per row. It looks the view up by the
 * tv_history_city id, so its row layout must contain that id.
 */
package com.sellalin.user.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugHistoryBean;

import java.util.List;

public class HistoryDrugAdapter extends BaseQuickAdapter<DrugHistoryBean,BaseViewHolder> {


    public HistoryDrugAdapter(int layoutResId,List<DrugHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugHistoryBean drugHistoryBean) {
        TextView tvHistoryDrug = helper.getView(R.id.tv_history_city);
        tvHistoryDrug.setText(drugHistoryBean.getDocname());
    }
}
