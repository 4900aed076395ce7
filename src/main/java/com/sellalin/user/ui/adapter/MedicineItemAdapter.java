/*
 * Binds one medication entry per list row: the drug name, the usage and dosage line, the reminder
 * time formatted as HH:mm, and a colored status label. The label comes from the status code and,
 * for codes 1 and 2, from the signed minute count in timeAway. BaseQuickAdapter calls convert for
 * each row it shows, and mContext supplies the colors.
 */
package com.sellalin.user.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.MedicationList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MedicineItemAdapter extends BaseQuickAdapter<MedicationList, BaseViewHolder> {

    /**
     * The list may be null; it is passed straight to BaseQuickAdapter.
     */
    public MedicineItemAdapter(int layoutResId, @androidx.annotation.Nullable List<MedicationList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicationList item) {
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView tvGmy = (TextView) helper.getView(R.id.tv_gmy);
        TextView tvYyr = (TextView) helper.getView(R.id.tv_yyr);
        TextView tvStatus = (TextView) helper.getView(R.id.tv_fy_status);
        // The dosage and its unit are joined with no space between them: dosage 2 and unit mg show
        // as 用量：2mg.
        tvYyr.setText("用法：" + item.method + "   用量：" + item.dosage + item.dosageUnit);
        // A new formatter is made on each bind and uses the device's default time zone. The same
        // instant can therefore show a different HH:mm in another zone.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        // reminderTime has to hold a whole number. Date reads it as milliseconds since the epoch.
        long lcc_time = Long.valueOf(item.reminderTime);
        tvTime.setText(formatter.format(new Date(lcc_time)));
        // Statuses 1 and 2 share the countdown text, 3 shows refused and 4 shows done. Any other
        // value leaves the status view as it is.
        switch (item.status) {
            case 1:
            case 2:
                // A zero or negative timeAway counts as time left, with its absolute value in
                // minutes. Zero shows as one minute left.
                if (item.timeAway <= 0) {
                    if (Math.abs(item.timeAway) == 0) {
                        tvStatus.setText("还剩1分钟");
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_hs));
                    } else if (Math.abs(item.timeAway) < 60) {
                        tvStatus.setText("还剩" + Math.abs(item.timeAway) + "分钟");
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_hs));
                    } else {
                        // For example, timeAway -135 gives h 2 and m 15, shown as 还剩2小时15分钟. At
                        // -120 the minutes part is dropped and 还剩2小时 is shown.
                        int h = (int) Math.round((Math.abs(item.timeAway) / 60));
                        int m = (int) Math.round((Math.abs(item.timeAway) - h * 60));
                        tvStatus.setText("还剩" + h + "小时" + (m != 0 ? m + "分钟" : ""));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_hs));
                    }
                } else {
                    // A positive timeAway counts as minutes overdue. It uses color_sj, the same
                    // color as the refused state.
                    if (item.timeAway > 0) {
                        if (Math.abs(item.timeAway) == 0) {
                            tvStatus.setText("超时1分钟");
                            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_sj));
                        } else if (Math.abs(item.timeAway) < 60) {
                            tvStatus.setText("超时" + Math.abs(item.timeAway) + "分钟");
                            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_sj));
                        } else {
                            // The split is the same as above: 75 overdue minutes give h 1 and m
                            // 15, shown as 超时1小时15分钟.
                            int h = (int) Math.round((Math.abs(item.timeAway) / 60));
                            int m = (int) Math.round((Math.abs(item.timeAway) - h * 60));
                            tvStatus.setText("超时" + h + "小时" + (m != 0 ? m + "分钟" : ""));
                            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_sj));
                        }
                    }
                }
                break;
            case 3:
                tvStatus.setText("拒用");
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_sj));
                break;
            case 4:
                tvStatus.setText("已执行");
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                break;
            default:
                break;
        }
        // The drug name is set after the status branch, for every status.
        tvGmy.setText(item.drugName);
    }
}
