/*
 * Binds a list of MorningListInfo time slots to buttons. Each button shows its start time, or a
 * fixed text with the button disabled when the slot is full. A slot is highlighted when its start
 * equals the adapter's startTime or when its position equals selectedIndex, and two rows can be
 * highlighted at once. Taps go to an OnItemClickListener with the row's layout position, and
 * setSelectedIndex records a new selection and rebinds every row.
 */
package com.sellalin.user.ui.consultation.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.MorningListInfo;

import java.util.List;

public class MorningAdapter extends BaseQuickAdapter<MorningListInfo, BaseViewHolder> {
    /**
     * Receives taps on slots that are not full; while it is null, taps do nothing.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * -1 means nothing is selected; any other value is compared with each row's layout position in
     * convert.
     */
    private int selectedIndex = -1; // 定义一个变量来存储当前选中位置的索引
    /**
     * Must not be null, because convert calls equals on it for every row; a slot whose start
     * equals it is highlighted whatever selectedIndex holds.
     */
    private String startTime;
    public MorningAdapter(int layoutResId, List<MorningListInfo> data, String startTime) {
        super(layoutResId, data);
        this.startTime = startTime;
    }

    /**
     * 设置选中位置的索引并刷新列表
     *
     * @param index 选中位置的索引
     */
    public void setSelectedIndex(int index) {

        selectedIndex = index;
        // Rebinds every row, so the previously selected row loses its highlight and the new one
        // gains it.
        notifyDataSetChanged();
    }
    /**
     * 设置选中位置的索引并刷新列表
     *
     * @param index 选中位置的索引
     */
    public void setSelectedIndex(int index,String startTime) {

        selectedIndex = index;
        // The rebind runs on a later layout pass, so the rows are drawn with the startTime
        // assigned on the next line.
        notifyDataSetChanged();
        this.startTime = startTime;
    }
    @Override
    protected void convert(BaseViewHolder helper, MorningListInfo selects) {
        TextView wz_time = helper.getView(R.id.wz_time);

        // This first pass sets the text, the enabled state and the click listener; its colours are
        // then overwritten by the selection pass below. A full slot gets no new listener, but a
        // disabled view does not deliver clicks.
        if(selects.isFull){
            wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
            wz_time.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
            wz_time.setText("已满");
            helper.getView(R.id.wz_time).setEnabled(false);
        }else if (startTime.equals(selects.start)) {
            wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
            wz_time.setTextColor(mContext.getResources().getColor(R.color.white));

            wz_time.setText(selects.start);
            helper.getView(R.id.wz_time).setEnabled(true);
            helper.getView(R.id.wz_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The layout position is read at tap time, not bind time, so it follows
                        // the row if items have moved since binding.
                        mOnItemClickListener.onItemClickClick(view, helper.getLayoutPosition());

                    }
                }
            });

        } else {
            wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));
            wz_time.setTextColor(mContext.getResources().getColor(R.color.color_black));

            wz_time.setText(selects.start);
            helper.getView(R.id.wz_time).setEnabled(true);
            helper.getView(R.id.wz_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClickClick(view, helper.getLayoutPosition());

                    }
                }
            });

        }
        // This pass sets only colours and background. The row at selectedIndex is highlighted even
        // when it is full, though it keeps the full text and stays disabled. Other rows try a
        // startTime match first, then full, then plain. Example: selectedIndex 2 with startTime
        // matching row 0 leaves both rows 0 and 2 highlighted.
        if (selectedIndex != -1) { // 如果有选中的项
            if (selectedIndex == helper.getLayoutPosition())
            {
                wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                wz_time.setTextColor(mContext.getResources().getColor(R.color.white));

            } else {
                if (startTime.equals(selects.start)) {
                    wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                    wz_time.setTextColor(mContext.getResources().getColor(R.color.white));

                }else{
                    if(selects.isFull){
                        wz_time.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
                        wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
                    }else{
                        wz_time.setTextColor(mContext.getResources().getColor(R.color.color_black));
                        wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));

                    }
                }
            }
        } else {


            // With no selection, being full wins over a startTime match, which is the reverse of
            // the order used when a row is selected.
            if(selects.isFull){
                wz_time.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
                wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
            }else{
                if (startTime.equals(selects.start)) {
                    wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                    wz_time.setTextColor(mContext.getResources().getColor(R.color.white));

                }else{
                    wz_time.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));

                }
            }
        }


    }

    //item中控件的监听
    public interface OnItemClickListener {

        void onItemClickClick(View view, int position);

    }
}
