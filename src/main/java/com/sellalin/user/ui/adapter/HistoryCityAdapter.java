/*
 * Shows each stored CityHistory's city name in one text field per row. The list given to the
 * constructor is handed to the base adapter and also kept in a private field.
 */
package com.sellalin.user.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.greendaoentity.CityHistory;

import java.util.List;

public class HistoryCityAdapter extends BaseQuickAdapter<CityHistory,BaseViewHolder> {

    /**
     * Holds the same list reference passed to the base adapter, not a copy made here.
     */
    private List<CityHistory> data;

    public HistoryCityAdapter(int layoutResId, List<CityHistory> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityHistory cityHistory) {
        TextView tvHistoryCity = helper.getView(R.id.tv_history_city);
        tvHistoryCity.setText(cityHistory.getCity_name());
    }
}
