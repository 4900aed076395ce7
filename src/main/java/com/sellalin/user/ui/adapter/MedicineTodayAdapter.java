/*
 * Fills a read-only row per MedicationList entry: reminder time, drug name, method and dosage on
 * one line, and a colored status label. Statuses 1 and 2 show minutes left or overdue from
 * timeAway, and 3 and 4 show fixed labels. No tap handling is set here.
 */
package com.sellalin.user.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.MedicationList;

import java.text.SimpleDateFormat;
import java.util.List;

public class MedicineTodayAdapter extends BaseQuickAdapter<MedicationList, BaseViewHolder> {

    public MedicineTodayAdapter(int layoutResId, List<MedicationList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MedicationList item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_drug_name = helper.getView(R.id.tv_gmy);
        TextView tv_method = helper.getView(R.id.tv_yyr);
        TextView tv_fy_status = helper.getView(R.id.tv_fy_status);
        // Method and dosage share one TextView, with three spaces between the two parts.
        tv_method.setText("用法：" + item.method + "   用量：" + item.dosage + item.dosageUnit);
        // reminderTime is read as epoch milliseconds and formatted as 24-hour hour:minute in the
        // device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Long time = Long.valueOf(item.reminderTime);
        String d = formatter.format(time);
        tv_time.setText(d);
        //待执行
        if (item.status == 1 || item.status == 2) {
            // Zero or negative timeAway counts as time left, in color_hs. Positive counts as
            // overdue, in color_sj. Exactly zero reads as one minute.
            if (item.timeAway <= 0) {
                if (Math.abs(item.timeAway) == 0) {
                    tv_fy_status.setText("还剩1分钟");
                    tv_fy_status.setTextColor(mContext.getResources().getColor(R.color.color_hs));
                } else if (Math.abs(item.timeAway) < 60) {
                    tv_fy_status.setText("还剩" + Math.abs(item.timeAway) + "分钟");
                    tv_fy_status.setTextColor(mContext.getResources().getColor(R.color.color_hs));
                } else {
                    // Sixty minutes or more split into hours and minutes. A timeAway of -65 gives
                    // 1 hour 5 minutes, and -180 gives 3 hours with the minutes left off.
                    int timeH = Math.round(Math.abs(item.timeAway) / 60);
                    int timeM = Math.round(Math.abs(item.timeAway) - timeH * 60);
                    tv_fy_status.setText("还剩" + timeH + "小时" + (timeM == 0 ? "" : (timeM + "分钟")));
                    tv_fy_status.setTextColor(mContext.getResources().getColor(R.color.color_hs));
                }
            } else if (item.timeAway > 0) {
                if (Math.abs(item.timeAway) == 0) {
                    tv_fy_status.setText("超时1分钟");
                    tv_fy_status.setTextColor(mContext.getResources().getColor(R.color.color_sj));
                } else if (Math.abs(item.timeAway) < 60) {
                    tv_fy_status.setText("超时" + Math.abs(item.timeAway) + "分钟");
                    tv_fy_status.setTextColor(mContext.getResources().getColor(R.color.color_sj));
                } else {
                    int timeH = Math.round(Math.abs(item.timeAway) / 60);
                    int timeM = Math.round(Math.abs(item.timeAway) - timeH * 60);
                    tv_fy_status.setText("超时" + timeH + "小时" + (timeM == 0 ? "" : (timeM + "分钟")));
                    tv_fy_status.setTextColor(mContext.getResources().getColor(R.color.color_sj));
                }
            }
        }
        //拒用
        else if (item.status == 3) {
            tv_fy_status.setText("拒用");
            tv_fy_status.setTextColor(mContext.getResources().getColor(R.color.color_sj));
        }
        //已服用
        else if (item.status == 4) {
            tv_fy_status.setText("已执行");
            tv_fy_status.setTextColor(mContext.getResources().getColor(R.color.color_fy));
        }
        tv_drug_name.setText(item.drugName);
    }
}
