/*
 * Shows afternoon time slots, one TextView each, styled as full, matching startTime, or open.
 * convert first sets each slot's text, enabled state and tap handler from isFull and from whether
 * the slot's start equals startTime. A second pass then sets only colors and background, using
 * selectedIndex. Taps go to the registered OnItemClickListener with the row's layout position, and
 * the caller passes that position back through setSelectedIndex to highlight the picked slot on
 * the next rebind.
 */
package com.sellalin.user.ui.consultation.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.AfternoonListInfo;

import java.util.List;

public class AfternoonAdapter extends BaseQuickAdapter<AfternoonListInfo, BaseViewHolder> {
    //下午adapter
    private int selectedIndex = -1;
    /**
     * selectedIndex (-1 meaning nothing picked) and startTime together decide which slots are
     * highlighted; startTime is compared with each item's start using equals, so it must not be
     * null once rows bind.
     */
    private String startTime;

    public AfternoonAdapter(int layoutResId, List<AfternoonListInfo> data, String startTime) {
        super(layoutResId, data);
        this.startTime = startTime;
    }


    public OnItemClickListener mOnItemClickListener;

    /**
     * RecyclerView的Item点击的监听
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Receives the tapped view and its layout position, read at click time so it matches the row's
     * current place in the list.
     */
    public interface OnItemClickListener {
        void onItemClickClick(View view, int position);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
    /**
     * Also replaces startTime. RecyclerView rebinds on a later layout pass, so convert sees the
     * new startTime even though it is assigned after notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex,String startTime) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
        this.startTime = startTime;
    }
    @Override
    protected void convert(BaseViewHolder helper, AfternoonListInfo item) {
        TextView wz_time = helper.getView(R.id.wz_time);
        // A full slot shows a fixed label instead of its time and is disabled so it cannot be
        // tapped.
        if (item.isFull ){//此时间段已被预约完
            wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
            wz_time.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
            wz_time.setText("已满");
            helper.getView(R.id.wz_time).setEnabled(false);
        }else {
            // The slot whose start equals startTime gets the pressed style. Both open branches
            // enable the view and attach the same tap handler and differ only in colors.
            if ( startTime.equals(item.start)){
                wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                wz_time.setTextColor(mContext.getResources().getColor(R.color.white));
                wz_time.setText(item.start);
                helper.getView(R.id.wz_time).setEnabled(true);
                helper.getView(R.id.wz_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mOnItemClickListener){
                            mOnItemClickListener.onItemClickClick(v,helper.getLayoutPosition());
                        }

                    }
                });
            }else {
                wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));
                wz_time.setTextColor(mContext.getResources().getColor(R.color.color_black));
                wz_time.setText(item.start);
                helper.getView(R.id.wz_time).setEnabled(true);
                helper.getView(R.id.wz_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mOnItemClickListener){
                            mOnItemClickListener.onItemClickClick(v,helper.getLayoutPosition());
                        }

                    }
                });
            }

        }
        // The picked row is highlighted whatever its state. Other rows are highlighted if they
        // match startTime, grey if full, and black on the plain shape otherwise. Example: with
        // selectedIndex 2 and startTime matching the slot at row 0, rows 0 and 2 are both
        // highlighted.
        if (selectedIndex!=-1){
            if(selectedIndex==helper.getLayoutPosition()){
                wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                wz_time.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                if ( startTime.equals(item.start)){//当前选中的时间段

                    wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                    wz_time.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    if (item.isFull ) {
                        wz_time.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
                        wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
                    }else {
                        wz_time.setTextColor(mContext.getResources().getColor(R.color.color_black));
                        //未选中的
                        wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));
                    }
                }


            }
        }else {
            // With no pick this gives the same colors as the first pass: full rows grey, the
            // startTime row highlighted, the rest plain.
            if (item.isFull ){//此时间段已被预约完
                wz_time.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
                wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_full_shape));
            }else {
                if ( startTime.equals(item.start)){//当前选中的时间段
                    wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                    wz_time.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    wz_time.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    //未选中的
                    wz_time.setBackground(mContext.getResources().getDrawable(R.drawable.purple_8_white_shape));

                }

            }

        }
    }

}
