/*
 * Shows bookable time slots as chips. Full slots are greyed and disabled; the slot whose start
 * equals startTime is highlighted, as is any slot chosen through setSelectedPosition or
 * updateSelection. Binding runs in two passes: the first sets text, enabled state, click listener
 * and base colors, and the second recolors from the selection state, so it decides the final
 * colors. Taps on enabled slots go to clickListener with the holder's current layout position.
 */
package com.sellalin.user.adapter2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.MorningListInfo;

import java.util.List;

/**
 * 时间段选择
 */
public class MorningTimeAdapter extends BaseQuickAdapter<MorningListInfo, BaseViewHolder> {
    /**
     * -1 means no tapped selection; colors then come only from isFull and startTime.
     */
    private int selectedPosition = -1;
    /**
     * Start value of the pre-chosen slot. It must not be null, since convert calls
     * startTime.equals on every non-full row.
     */
    private String startTime;

    public MorningTimeAdapter(int layoutResId, @Nullable List<MorningListInfo> data,String startTime) {
        super(layoutResId, data);
        this.startTime = startTime;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MorningListInfo item) {

        TextView wz_time = helper.getView(R.id.wz_time);

        // Full slots get no new click listener and are disabled, so taps don't reach a listener
        // left over from an earlier binding of the reused view.
        if (item.isFull){
            wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
            wz_time.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
            wz_time.setText("已满");
            helper.getView(R.id.wz_time).setEnabled(false);
        } else {
            // Both sub-branches set the same text, enabled state and listener; they differ only in
            // colors.
            if (startTime.equals(item.start)){
                wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                wz_time.setTextColor(mContext.getResources().getColor(R.color.white));
                wz_time.setText(item.start);
                helper.getView(R.id.wz_time).setEnabled(true);
                helper.getView(R.id.wz_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onItemClick(v, helper.getLayoutPosition());
                        }
                    }
                });
            } else {

                wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));
                wz_time.setTextColor(mContext.getResources().getColor(R.color.color_black));
                wz_time.setText(item.start);
                helper.getView(R.id.wz_time).setEnabled(true);
                helper.getView(R.id.wz_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onItemClick(v, helper.getLayoutPosition());
                        }
                    }
                });

            }
        }




        if (selectedPosition != -1) {
            // A full slot at the selected position still takes the highlight colors while keeping
            // its 已满 text and disabled state. When the selection and startTime point to different
            // rows, both rows are highlighted.
            if (selectedPosition == helper.getLayoutPosition()) {
                wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                wz_time.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                if (startTime.equals(item.start)){
                    wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                    wz_time.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    if (item.isFull){
                        wz_time.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
                        wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
                    } else {
                        wz_time.setTextColor(mContext.getResources().getColor(R.color.color_black));
                        wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));
                    }
                }

            }
        }else {
            if (item.isFull){
                wz_time.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
                wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
            } else {
                if (startTime.equals(item.start)){
                    wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                    wz_time.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    wz_time.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));
                }
            }
        }

    }

    public MorningTimeAdapter.AppointClickListener clickListener;

    public void setOnItemClickListener(MorningTimeAdapter.AppointClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * View点击回调接口类
     */
    public interface AppointClickListener {
        void onItemClick(View view, int position);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * startTime is assigned after notifyDataSetChanged, which only schedules a rebind. When called
     * on the main thread, rows redrawn on the next layout pass already see the new value.
     */
    public void updateSelection(int position, String startTime) {
        selectedPosition = position;
        notifyDataSetChanged();
        this.startTime = startTime;
    }
}
