/*
 * Shows one week of appointment days, each with month, zero-padded day and weekday, and marks the
 * days that have entries. Days whose list is empty are greyed, lose their dot and are made
 * unclickable; taps on the other days go to OnItemClickListener. convert then sets the background
 * and text colors from selectedIndex. The position given to the listener and the position compared
 * with selectedIndex are both the layout position minus one, so callers use that shifted index
 * throughout.
 */
package com.sellalin.user.ui.consultation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointWeekList;
import com.sellalin.user.utils.Tools;

import java.util.List;

public class AppointDateAdapter extends BaseQuickAdapter<MyAppointWeekList, BaseViewHolder> {

    /**
     * Shifted index (layout position minus one) of the picked day; -1 means no day is picked.
     */
    private int selectedIndex = -1;

    public AppointDateAdapter(int layoutResId, List<MyAppointWeekList> data) {
        super(layoutResId, data);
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
     * Receives the tapped view and its layout position minus one, read at click time.
     */
    public interface OnItemClickListener {
        void onItemClickClick(View view, int position);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAppointWeekList item) {
        LinearLayout ll_date = helper.getView(R.id.ll_date);
        TextView tv_month = helper.getView(R.id.tv_month);
        TextView tv_day = helper.getView(R.id.tv_day);
        TextView tv_week = helper.getView(R.id.tv_week);
        LinearLayout ll_point = helper.getView(R.id.ll_point);
        // The month is used as Tools.getMonth returns it, with no padding, while the day is padded
        // to two digits: day 5 shows "05" and day 12 shows "12".
        tv_month.setText(Tools.getMonth(item.date) +"月");
        if (Tools.getDay(item.date)<10){
            tv_day.setText("0"+Tools.getDay(item.date));

        }else {
            tv_day.setText(Tools.getDay(item.date)+"");
        }

        tv_week.setText(item.week);
        // A day with at least one entry in its list counts as bookable. The list must not be null,
        // since size() is called on it here and again below.
        if (item.list.size()>0){
            tv_month.setTextColor(mContext.getResources().getColor(R.color.color_black));
            tv_day.setTextColor(mContext.getResources().getColor(R.color.color_black));
            tv_week.setTextColor(mContext.getResources().getColor(R.color.color_black));
            ll_point.setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_date).setClickable(true);
            helper.getView(R.id.ll_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener){
                        // This minus-one offset matches the comparison in the selection block
                        // below, so an index reported here can be passed straight to
                        // setSelectedIndex.
                        mOnItemClickListener.onItemClickClick(v,helper.getLayoutPosition()-1);
                    }

                }
            });
        }else {
            tv_month.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            tv_day.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            tv_week.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            ll_point.setVisibility(View.GONE);
            helper.getView(R.id.ll_date).setClickable(false);
        }
        // Every branch from here sets the background and all three text colors. The picked day is
        // white on the pressed shape; other days are dark if bookable and color_fy if not.
        if (selectedIndex!=-1){
            if(selectedIndex==helper.getLayoutPosition()-1){
                ll_date.setBackground(mContext.getResources().getDrawable(R.drawable.date_press_shape));
                tv_month.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_day.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_week.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                ll_date.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fw_packet));
                if (item.list.size()>0){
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
            ll_date.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fw_packet));
            if (item.list.size()>0){
                tv_month.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_day.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_week.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }else {
                tv_month.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                tv_day.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                tv_week.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            }

        }
    }

}
