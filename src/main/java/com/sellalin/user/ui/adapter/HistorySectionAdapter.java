/*
 * Groups medication history into sections. Header rows show a time title taken from the section's
 * header. Content rows show the wrapped record's status, drug name, reminder time, and patient
 * with dose. The base section adapter decides which of the two layout ids and bind methods each
 * entry uses.
 */
package com.sellalin.user.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.HistoryDrugSection;

import java.util.List;

public class HistorySectionAdapter extends BaseSectionQuickAdapter<HistoryDrugSection,BaseViewHolder> {


    public HistorySectionAdapter(int layoutResId, int sectionHeadResId, List<HistoryDrugSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryDrugSection item) {
        TextView tvTime, tvGmy, tvYyr, tvStatus;
        tvTime = helper.getView(R.id.tv_time);
        tvGmy = helper.getView(R.id.tv_gmy);
        tvYyr = helper.getView(R.id.tv_yyr);
        tvStatus = helper.getView(R.id.tv_fy_status);

        // Content entries carry their record in t; header entries are bound by convertHead
        // instead, so t is read only here.
        tvStatus.setText(item.t.status);
        tvYyr.setText("用药人：" + item.t.patientName + "  用量：" + item.t.dosage + item.t.dosageUnit);
        tvGmy.setText(item.t.drugName);
        tvTime.setText(item.t.reminderTime);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HistoryDrugSection item) {
        // Header rows need only the title text, so the view is set through the holder without a
        // cast.
        helper.setText(R.id.tv_time_title,item.header);
    }
}
