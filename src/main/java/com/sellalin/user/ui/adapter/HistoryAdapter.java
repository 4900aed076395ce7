/*
 * Binds each HistoryList entry to a row with four text fields. The status string is shown as it
 * is. The patient line joins the labelled patient name and the labelled dosage with two spaces,
 * and puts the dosage directly before its unit.
 */
package com.sellalin.user.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.HistoryList;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<HistoryList,BaseViewHolder> {


    public HistoryAdapter(int layoutResId, List<HistoryList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryList item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvGmy = helper.getView(R.id.tv_gmy);
        TextView tvYyr = helper.getView(R.id.tv_yyr);
        TextView tvFyStatus = helper.getView(R.id.tv_fy_status);
        tvFyStatus.setText(item.status);
        // The dosage and unit are joined with no space, so a dosage of "2" with unit "mg" shows as
        // "2mg".
        tvYyr.setText("用药人：" + item.patientName + "  " + "用量：" + item.dosage + item.dosageUnit);
        tvGmy.setText(item.drugName);
        tvTime.setText(item.reminderTime);
    }
}
