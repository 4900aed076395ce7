/*
 * Binds each NightListInfo time slot to one text view and reports taps on open slots to an
 * OnItemClickListener with the row's position. A full slot is greyed, shows a fixed full label and
 * is disabled, while an open slot shows its start time. Two marks can make a slot look picked:
 * selectedPosition, which the host sets after a tap, and startTime, which is matched against each
 * slot's start. convert paints a first style and then a second pass repaints colors and
 * backgrounds from both marks, so the second pass sets the final look.
 */
package com.sellalin.user.adapter2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.NightListInfo;

import java.util.List;

public class TimeSlotAdapter extends BaseQuickAdapter<NightListInfo, BaseViewHolder> {

    /**
     * This is the start value whose matching slot is drawn as picked, alongside any row at
     * selectedPosition.
     */
    private String startTime;
    /**
     * -1 means no row is chosen. Any other value is compared with the layout position of each
     * bound row.
     */
    private int selectedPosition = -1;
    public OnItemClickListener listener;

    /**
     * startTime is compared with item.start using equals, so it must not be null once a non-full
     * slot is bound, or binding throws.
     */
    public TimeSlotAdapter(int layoutResId, @Nullable List<NightListInfo> data, String startTime) {
        super(layoutResId, data);
        this.startTime = startTime;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, NightListInfo item) {
        TextView tvName = helper.getView(R.id.wz_time);

        // Full slots get no new click listener here and are disabled, so taps on them are not
        // reported.
        if (item.isFull) {
            tvName.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
            tvName.setText("已满");
            helper.getView(R.id.wz_time).setEnabled(false);
        } else {
            // A slot whose start equals startTime is drawn as picked even while selectedPosition is
            // still -1.
            if (startTime.equals(item.start)) {
                tvName.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                tvName.setTextColor(mContext.getResources().getColor(R.color.white));
                tvName.setText(item.start);
                helper.getView(R.id.wz_time).setEnabled(true);
                helper.getView(R.id.wz_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position is read when the tap happens, not at bind time, so it
                            // matches the row's current place in the layout even after items
                            // shift.
                            listener.onItemClick(v, helper.getLayoutPosition());
                        }
                    }
                });
            } else {
                tvName.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_black));
                tvName.setText(item.start);
                helper.getView(R.id.wz_time).setEnabled(true);
                helper.getView(R.id.wz_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, helper.getLayoutPosition());
                        }
                    }
                });
            }

        }

        // In the second pass, once a row is selected, both the selected row and any slot whose
        // start equals startTime get the picked style, so two rows can look picked at once. A full
        // slot at selectedPosition is also painted as picked but keeps its full label and stays
        // disabled.
        if (selectedPosition != -1) {
            if (selectedPosition == helper.getLayoutPosition()) {
                tvName.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                tvName.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (startTime.equals(item.start)) {
                tvName.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                tvName.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                if (item.isFull) {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
                    tvName.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
                } else {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    tvName.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));
                }

            }
        } else {
            // With no selection, fullness is checked before startTime, so a full slot whose start
            // matches stays grey.
            if (item.isFull) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
                tvName.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
            } else {
                if (startTime.equals(item.start)) {
                    tvName.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                    tvName.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    tvName.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));
                }

            }
        }


    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }


    //用以记录选中item的position
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is rebound so that the old and new selected rows both repaint. For example,
        // moving from 2 to 5 needs row 2 reset and row 5 highlighted.
        this.notifyDataSetChanged();
    }

    /**
     * Sets the selection and the start time to match in one call. startTime must not be null, for the
     * same reason as in the constructor.
     */
    public void updateSelection(int selectedPosition, String startTime) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
        this.startTime = startTime;
    }

}
