/*
 * Lists each DrugHistoryBean as one text row showing its doctor name.
 */
package com.sellalin.user.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugHistoryBean;

import java.util.List;

public class DrugHistoryAdapter extends BaseQuickAdapter<DrugHistoryBean,BaseViewHolder>{

    public DrugHistoryAdapter(int layoutResId, @NonNull List<DrugHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugHistoryBean item) {

        // Reuses the city-history row id, so the layout given to the constructor must contain
        // tv_history_city.
        TextView textView = helper.getView(R.id.tv_history_city);
        textView.setText(item.getDocname());
    }
}
