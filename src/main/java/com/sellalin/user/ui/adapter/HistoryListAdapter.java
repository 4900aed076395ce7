/*
 * Shows one medication history record per row: the status text, the drug name, the reminder time
 * as given, and a line joining the patient name with the dose.
 */
package com.sellalin.user.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.HistoryList;

import java.util.List;

public class HistoryListAdapter extends BaseQuickAdapter<HistoryList, BaseViewHolder> {

    public HistoryListAdapter(int layoutResId, @NonNull List<HistoryList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryList item) {

        TextView tvTime, tvGmy, tvYyr, tvStatus;
        tvTime = helper.getView(R.id.tv_time);
        tvGmy = helper.getView(R.id.tv_gmy);
        tvYyr = helper.getView(R.id.tv_yyr);
        tvStatus = helper.getView(R.id.tv_fy_status);

        tvStatus.setText(item.status);
        // For example, patient A with dosage 2 and unit mg reads 用药人：A  用量：2mg, with two spaces
        // between the two parts.
        tvYyr.setText("用药人：" + item.patientName + "  用量：" + item.dosage + item.dosageUnit);
        tvGmy.setText(item.drugName);
        tvTime.setText(item.reminderTime);
    }
}
