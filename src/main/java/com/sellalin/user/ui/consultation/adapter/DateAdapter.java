/*
 * Renders ShiftListInfo dates as selectable cells and tracks which cell is selected. convert
 * formats each item's month, zero-padded day and weekday. Dates without a schedule are greyed out
 * and show a toast when tapped, and taps on scheduled dates go to the OnItemClickListener with the
 * row's layout position. Before any selection, the entry matching the first shiftListHave date is
 * highlighted; after setSelectedIndex, only the chosen position is highlighted. setSelectedIndex
 * also writes the index into the static Const.POS_WZ, so other code reading that field sees the
 * latest selection.
 */
package com.sellalin.user.ui.consultation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.ShiftListInfo;
import com.sellalin.user.common.Const;
import com.sellalin.user.utils.ToastUtil;
import com.sellalin.user.utils.Tools;

import java.util.List;

public class DateAdapter extends BaseQuickAdapter<ShiftListInfo, BaseViewHolder> {
    public OnItemClickListener mOnItemClickListener;
    /**
     * Only its first element is used, to pick the default highlighted date. An empty list leaves
     * every date unhighlighted until a selection is made.
     */
    private List<ShiftListInfo> shiftListHave;

    public interface OnItemClickListener {
        void onItemClickClick(View v, int i);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public DateAdapter(int layoutResId, List<ShiftListInfo> data, List<ShiftListInfo> shiftListHaves) {
        super(layoutResId, data);

        shiftListHave = shiftListHaves;
    }

    /**
     * -1 means nothing has been picked yet, which switches convert to the default-highlight
     * branch.
     */
    private int selectedIndex = -1;

    /**
     * Redraws every row so the old highlight is cleared, then mirrors the index into the shared
     * Const.POS_WZ. Passing -1 restores the default highlight.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();

        Const.POS_WZ = selectedIndex;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShiftListInfo item) {
        LinearLayout llDate = helper.getView(R.id.ll_date);
        TextView tvMonth = helper.getView(R.id.tv_month);
        TextView tvDay = helper.getView(R.id.tv_day);
        TextView tvWeek = helper.getView(R.id.tv_week);

        tvMonth.setText(Tools.getMonth(item.date)+"月");
        // Days below 10 get a leading zero, so day 7 shows as 07 and day 23 shows unchanged.
        if (Tools.getDay(item.date)<10){
            tvDay.setText("0"+Tools.getDay(item.date));
        }else {
            tvDay.setText(""+Tools.getDay(item.date));
        }
        tvWeek.setText(item.week);
        // Scheduled dates start black and forward clicks. The selection block below may recolour
        // them.
        if (item.haveSchedule) {
            tvMonth.setTextColor(mContext.getResources().getColor(R.color.color_black));
            tvDay.setTextColor(mContext.getResources().getColor(R.color.color_black));
            tvWeek.setTextColor(mContext.getResources().getColor(R.color.color_black));
            helper.getView(R.id.ll_date).setOnClickListener(new View.OnClickListener() { //给每个条目设置点击监听
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // getLayoutPosition is read when the click happens, so the index matches
                        // the row as it is currently laid out.
                        mOnItemClickListener.onItemClickClick(view, helper.getLayoutPosition());
                    }
                }
            });
        } else {
            tvMonth.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            tvDay.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            tvWeek.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            // Unscheduled dates replace any earlier listener on this recycled cell, so a tap only
            // shows the toast.
            llDate.setOnClickListener(new View.OnClickListener() { //给每个条目设置点击监听
                @Override
                public void onClick(View view) {
                    ToastUtil.show("医生暂未开放该时间段");
                }
            });
        }

        // With a selection, the chosen row gets the pressed shape and white text. Every other row
        // gets the plain shape, with color_333333 text if scheduled and color_fy text if not.
        if (selectedIndex!=-1){
            if (selectedIndex == helper.getLayoutPosition()) {
                llDate.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                tvMonth.setTextColor(mContext.getResources().getColor(R.color.white));
                tvDay.setTextColor(mContext.getResources().getColor(R.color.white));
                tvWeek.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                llDate.setBackground(mContext.getResources().getDrawable(R.drawable.certification_shape));
                if (item.haveSchedule) {
                    tvMonth.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    tvDay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    tvWeek.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                } else {
                    tvMonth.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                    tvDay.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                    tvWeek.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                }
            }
        }else {
            //默认第一个
            llDate.setBackground(mContext.getResources().getDrawable(R.drawable.certification_shape));
            // With no selection, the row whose date string equals the first shiftListHave entry is
            // highlighted. The other rows keep the colours set above.
            if (shiftListHave.size()>0) {
                if (item.date.equals(shiftListHave.get(0).date)) {
                    llDate.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                    tvMonth.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvDay.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvWeek.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
        }

    }

}
