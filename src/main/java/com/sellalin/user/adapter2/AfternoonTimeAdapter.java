/*
 * Binds afternoon time slots into a list of selectable labels and reports taps through
 * OnTimeClickListener with the row's layout position. Each bind runs two passes: the first sets
 * text, enabled state, base style and the click handler from isFull and selectedTime, and the
 * second repaints background and text color from selectedPosition. The host sets the listener,
 * then after a tap calls setSelectedPosition or setSelectedPositionAndTime, which store the choice
 * and redraw every row.
 */
package com.sellalin.user.adapter2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.AfternoonListInfo;

import java.util.List;

public class AfternoonTimeAdapter extends BaseQuickAdapter<AfternoonListInfo, BaseViewHolder> {
    /**
     * Public and may be null; the click handlers check it on each tap, so it can be set before or
     * after rows are bound.
     */
    public OnTimeClickListener timeClickListener;
    /**
     * Layout position of the tapped row, or -1 when no row has been selected since construction.
     */
    private int selectedPosition = -1;
    /**
     * Start time compared with each item's start; it must not be null, because convert calls
     * equals on it.
     */
    private String selectedTime;

    public AfternoonTimeAdapter(int layoutResId, @Nullable List<AfternoonListInfo> data, String time) {
        super(layoutResId, data);
        this.selectedTime = time;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AfternoonListInfo afternoonBean) {
        // First pass: a full slot is disabled and shows a fixed label instead of its time, while
        // an open slot shows its start time, stays enabled and gets a click handler.
        TextView afternoonTextTime = holder.getView(R.id.wz_time);
        if (afternoonBean.isFull) {
            afternoonTextTime.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
            afternoonTextTime.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
            afternoonTextTime.setText("已满");
            holder.getView(R.id.wz_time).setEnabled(false);
        } else {
            // An open slot whose start equals selectedTime gets the pressed shape and white text.
            // Both branches install the same handler, which reads the layout position at tap time
            // rather than keeping the position from bind time.
            if (selectedTime.equals(afternoonBean.start)) {
                afternoonTextTime.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                afternoonTextTime.setTextColor(mContext.getResources().getColor(R.color.white));
                afternoonTextTime.setText(afternoonBean.start);
                holder.getView(R.id.wz_time).setEnabled(true);
                holder.getView(R.id.wz_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (timeClickListener != null) {
                            timeClickListener.onItemClick(v, holder.getLayoutPosition());
                        }
                    }
                });
            } else {
                afternoonTextTime.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));
                afternoonTextTime.setTextColor(mContext.getResources().getColor(R.color.color_black));
                afternoonTextTime.setText(afternoonBean.start);
                holder.getView(R.id.wz_time).setEnabled(true);
                holder.getView(R.id.wz_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (timeClickListener != null) {
                            timeClickListener.onItemClick(v, holder.getLayoutPosition());
                        }
                    }
                });
            }
        }
        // Second pass changes only background and text color. A tapped row is highlighted, and any
        // row whose start equals selectedTime stays highlighted too. For example, with
        // selectedPosition 2 and a different row matching selectedTime, both rows end up white on
        // the pressed shape.
        if (selectedPosition != -1) {
            if (selectedPosition == holder.getLayoutPosition()) {
                afternoonTextTime.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                afternoonTextTime.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                if (selectedTime.equals(afternoonBean.start)) {
                    afternoonTextTime.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                    afternoonTextTime.setTextColor(mContext.getResources().getColor(R.color.white));
                } else if (afternoonBean.isFull) {
                    afternoonTextTime.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
                    afternoonTextTime.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
                } else {
                    afternoonTextTime.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    afternoonTextTime.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));
                }
            }
        } else {
            if (afternoonBean.isFull) {
                afternoonTextTime.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
                afternoonTextTime.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
            } else {
                if (selectedTime.equals(afternoonBean.start)) {
                    afternoonTextTime.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                    afternoonTextTime.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    afternoonTextTime.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    afternoonTextTime.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));
                }
            }
        }
    }

    public void setTimeClickListener(OnTimeClickListener listener) {
        timeClickListener = listener;
    }

    /**
     * Redraws all rows, so the old highlight is cleared as the new one is drawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Stores both the tapped position and the time that the second pass compares each row against.
     */
    public void setSelectedPositionAndTime(int selectedPosition, String selectedTime) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
        this.selectedTime = selectedTime;
    }

    /**
     * Receives the tapped view and its layout position with no offset applied.
     */
    public interface OnTimeClickListener {
        void onItemClick(View view, int pos);
    }

}
