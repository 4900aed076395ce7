/*
 * Renders a strip of dates as month, zero-padded day and weekday. Days without a schedule are
 * dimmed and show a toast when tapped; taps on scheduled days go to itemClickListener. Once
 * selectedPosition is set, it drives the highlight; before that, the row whose date equals the
 * first entry of defaultDates is highlighted. setSelectedPosition redraws all rows and also writes
 * the index to the static AppConstants.errorCode, where other code can read it.
 */
package com.sellalin.user.adapter2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.ShiftListInfo;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.ToastUtil;

import java.util.List;

/**
 * 日期选择器
 */
public class ShiftDateAdapter extends BaseQuickAdapter<ShiftListInfo, BaseViewHolder> {
    private int selectedPosition = -1;
    /**
     * Must be non-null because convert calls size() on it; only its first element is used.
     */
    private List<ShiftListInfo> defaultDates;

    public ShiftDateAdapter(int layoutResId, @Nullable List<ShiftListInfo> data, List<ShiftListInfo> defaultDates) {
        super(layoutResId, data);
        this.defaultDates = defaultDates;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShiftListInfo item) {

        LinearLayout ll_date = helper.getView(R.id.ll_date);
        TextView tv_month = helper.getView(R.id.tv_month);
        TextView tv_day = helper.getView(R.id.tv_day);
        TextView tv_week = helper.getView(R.id.tv_week);

        tv_month.setText(CommonUtils.getMonth(item.date)+"月");
        // Pads single-digit days: day 7 shows "07", day 12 shows "12".
        if (CommonUtils.getDayOfMonth(item.date)<10) {
            tv_day.setText("0"+CommonUtils.getDayOfMonth(item.date));

        }else{
            tv_day.setText(""+CommonUtils.getDayOfMonth(item.date));
        }
        tv_week.setText(item.week);

        // Unscheduled rows still get a listener, one that only shows a toast, so a reused view
        // never keeps a scheduled row's listener.
        if (item.haveSchedule){
            tv_month.setTextColor(mContext.getResources().getColor(R.color.color_black));
            tv_day.setTextColor(mContext.getResources().getColor(R.color.color_black));
            tv_week.setTextColor(mContext.getResources().getColor(R.color.color_black));

            helper.getView(R.id.ll_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, helper.getLayoutPosition());
                    }
                }
            });

        }else {
            tv_month.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            tv_day.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            tv_week.setTextColor(mContext.getResources().getColor(R.color.color_fy));

            ll_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showAppToast("医生暂未开放该时间段");
                }
            });

        }

        // This pass runs after the first and overrides its colors. With a selection, unselected
        // scheduled rows turn color_333333 rather than black.
        if (selectedPosition != -1) {
            if (selectedPosition == helper.getLayoutPosition()) {
                ll_date.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                tv_month.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_day.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_week.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                ll_date.setBackground(mContext.getResources().getDrawable(R.drawable.certification_shape));


                if (item.haveSchedule){
                    tv_month.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    tv_day.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    tv_week.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                }else {
                    tv_month.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                    tv_day.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                    tv_week.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                }

            }
        }else {


            ll_date.setBackground(mContext.getResources().getDrawable(R.drawable.certification_shape));
            // An empty defaultDates leaves every row unhighlighted until a selection is made.
            if (defaultDates.size()>0){
                if (item.date.equals(defaultDates.get(0).date)) {

                    ll_date.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                    tv_month.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_day.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_week.setTextColor(mContext.getResources().getColor(R.color.white));

                }
            }
        }

    }

    public ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * View点击回调接口类
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
        // A static field shared across the app; it ends up holding whatever index the caller
        // passes, -1 included.
        AppConstants.errorCode = position;
    }
}
