/*
 * Shows each saved CityHistory entry as one text row holding its city name, using the layout id
 * passed to the constructor.
 */
package com.sellalin.user.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.greendaoentity.CityHistory;

import java.util.List;

public class CityHistoryAdapter extends BaseQuickAdapter<CityHistory, BaseViewHolder> {

    /**
     * Holds the same list that is handed to the base adapter; convert reads only the item passed
     * in.
     */
    private List<CityHistory> cityList;

    public CityHistoryAdapter(int layoutResId, @NonNull List<CityHistory> data) {
        super(layoutResId, data);
        cityList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityHistory item) {

        TextView textView = helper.getView(R.id.tv_history_city);
        textView.setText(item.getCity_name());
    }
}
