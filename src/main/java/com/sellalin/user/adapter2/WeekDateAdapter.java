/*
 * Binds one week's days into date cells that show the month, a zero-padded day and the weekday.
 * Days whose list has entries get a dot and respond to taps. Each bind makes a first pass for
 * text, visibility and click handling, then a second pass that sets the background and final text
 * colors from selectedPosition. Positions sent to OnDateClickListener and compared with
 * selectedPosition are the layout position minus one, so the host must use that offset when it
 * calls setSelectedPosition.
 */
package com.sellalin.user.adapter2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointWeekList;

import java.util.List;

public class WeekDateAdapter extends BaseQuickAdapter<MyAppointWeekList, BaseViewHolder> {
    public OnDateClickListener dateClickListener;
    /**
     * Offset index of the selected day (layout position minus one), or -1 when no day is selected.
     */
    private int selectedPosition = -1;

    public WeekDateAdapter(int layoutResId, @Nullable List<MyAppointWeekList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyAppointWeekList myAppointDateBean) {
        LinearLayout linearLayoutDate = holder.getView(R.id.ll_date);
        TextView textViewMonth = holder.getView(R.id.tv_month);
        TextView textViewDay = holder.getView(R.id.tv_day);
        TextView textViewWeek = holder.getView(R.id.tv_week);
        LinearLayout linearLayoutPoint = holder.getView(R.id.ll_point);
        // CommonUtils derives the month and day from the item's date, and the month is followed by
        // a suffix character.
        textViewMonth.setText(CommonUtils.getMonth(myAppointDateBean.date)+"月");
        // Days below 10 get a leading zero so every day has two digits: 7 becomes "07", and 12
        // stays "12".
        if (CommonUtils.getDayOfMonth(myAppointDateBean.date)<10){
            textViewDay.setText("0"+CommonUtils.getDayOfMonth(myAppointDateBean.date));
        }else {
            textViewDay.setText(CommonUtils.getDayOfMonth(myAppointDateBean.date)+"");
        }
        textViewWeek.setText(myAppointDateBean.week);
        // list must not be null; a day counts as available only when it holds at least one entry.
        if (myAppointDateBean.list.size()>0){
            textViewMonth.setTextColor(mContext.getResources().getColor(R.color.color_black));
            textViewDay.setTextColor(mContext.getResources().getColor(R.color.color_black));
            textViewWeek.setTextColor(mContext.getResources().getColor(R.color.color_black));
            linearLayoutPoint.setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_date).setClickable(true);
            holder.getView(R.id.ll_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dateClickListener != null) {
                        // Reports layout position minus one, so a cell at layout position 3 is
                        // reported as 2.
                        dateClickListener.onItemClick(v, holder.getLayoutPosition()-1);
                    }
                }
            });
        }else {
            textViewMonth.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            textViewDay.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            textViewWeek.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            linearLayoutPoint.setVisibility(View.GONE);
            holder.getView(R.id.ll_date).setClickable(false);
        }
        // The second pass sets all three text colors on every path, so it decides the final
        // colors. The first pass still decides dot visibility and clickability.
        if (selectedPosition != -1) {
            // Uses the same minus-one offset as the click handler, so passing back the reported
            // pos highlights the tapped cell.
            if (selectedPosition == holder.getLayoutPosition() - 1) {
                linearLayoutDate.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                textViewMonth.setTextColor(mContext.getResources().getColor(R.color.white));
                textViewDay.setTextColor(mContext.getResources().getColor(R.color.white));
                textViewWeek.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                // An unselected cell gets the plain cell shape, with dark text when the day has
                // entries and faded text when it has none.
                linearLayoutDate.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fw_packet));
                if (myAppointDateBean.list.size()>0){
                    textViewMonth.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    textViewDay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    textViewWeek.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                }else {
                    textViewMonth.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                    textViewDay.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                    textViewWeek.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                }

            }
        } else {
            // With no selection, every cell is styled the same way as an unselected cell above.
            linearLayoutDate.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fw_packet));
            if (myAppointDateBean.list.size()>0){
                textViewMonth.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                textViewDay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                textViewWeek.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }else {
                textViewMonth.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                textViewDay.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                textViewWeek.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            }
        }
    }

    public void setDateClickListener(OnDateClickListener listener) {
        dateClickListener = listener;
    }

    /**
     * Redraws every cell so the old highlight is removed; passing -1 clears the selection.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public interface OnDateClickListener {
        void onItemClick(View view, int pos);
    }

}
