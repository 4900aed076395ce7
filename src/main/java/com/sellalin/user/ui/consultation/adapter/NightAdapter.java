/*
 * Binds a list of NightListInfo time slots to buttons. Each button shows its start time, or a
 * fixed text with the button disabled when the slot is full. A slot is highlighted when its start
 * equals startTime or when its position equals selectedIndex, so two rows can be highlighted
 * together. Taps reach an OnItemClickListener with the row's layout position, and setSelectedIndex
 * rebinds every row.
 */
package com.sellalin.user.ui.consultation.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.NightListInfo;

import java.util.List;

public class NightAdapter extends BaseQuickAdapter<NightListInfo, BaseViewHolder> {
    public OnItemClickListener mOnItemClickListener;

    /**
     * -1 means nothing is selected; any other value is matched against each row's layout position.
     */
    private int selectedIndex = -1; // 定义一个变量来存储当前选中位置的索引
    /**
     * Must not be null, because convert calls equals on it for every row; a matching slot stays
     * highlighted whatever the selection is.
     */
    private String startTime;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public NightAdapter(int layoutResId, List<NightListInfo> data, String startTime) {
        super(layoutResId, data);
        this.startTime = startTime;
    }
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Rebinds every row so the highlight moves from the old selection to the new one.
        notifyDataSetChanged();
    }

    /**
     * 设置选中位置的索引并刷新列表
     *
     * @param index 选中位置的索引
     */
    public void setSelectedIndex(int index,String startTime) {
        selectedIndex = index;
        // The rebind happens on a later layout pass, so the rows see the startTime assigned below.
        notifyDataSetChanged();
        this.startTime = startTime;
    }
    @Override
    protected void convert(BaseViewHolder helper, NightListInfo selects) {
        TextView wz_time = helper.getView(R.id.wz_time);
        // This first pass fixes the text, the enabled state and the listener, and its colours are
        // replaced by the selection pass below. A full slot gets no listener, but a disabled view
        // delivers no clicks.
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
                        // The position is taken at tap time, so it stays correct if rows moved
                        // after binding.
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
        // Only colours are decided here. The selected row is highlighted even when it is full,
        // though it keeps the full text and stays disabled. Other rows check a startTime match,
        // then full, then plain. Example: selectedIndex 3 with startTime matching row 1 highlights
        // both rows 1 and 3.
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
            // With no selection, full is checked before a startTime match, which is the reverse of
            // the order in the branch above.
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
