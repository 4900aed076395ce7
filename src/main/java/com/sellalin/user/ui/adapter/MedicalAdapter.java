/*
 * Fills one medication row per MedicationList entry: drug name, method, dosage and unit, and
 * reminderTime shown as hour:minute. The row is then restyled by status. Statuses 1 and 2 get a
 * time-left or overdue label worked out from timeAway, 3 and 4 get fixed labels in greyed styling,
 * and adviceType 1 or 2 reveals one of two cart views. Taps on tv_wfy, tv_yfy and either cart view
 * go to the single OnItemClickListener with the row's layout position. They do nothing until
 * setOnItemClickListener supplies one.
 */
package com.sellalin.user.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.MedicationList;

import java.text.SimpleDateFormat;
import java.util.List;

public class MedicalAdapter extends BaseQuickAdapter<MedicationList, BaseViewHolder> {
    /**
     * Shared by every row's tap handlers. While it is null, all taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public MedicalAdapter(int layoutResId, List<MedicationList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MedicationList item) {
        // Views are fetched again on each bind because the holder may be recycled from another
        // row. The branches below therefore reset every property they touch instead of relying on
        // layout defaults.
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_drug_name = helper.getView(R.id.tv_drug_name);
        tv_drug_name.setText(item.drugName);
        TextView tv_sj = helper.getView(R.id.tv_sj);
        LinearLayout ll_sj = helper.getView(R.id.ll_sj);
        RelativeLayout rl_fy = helper.getView(R.id.rl_fy);
        TextView tv_yf = helper.getView(R.id.tv_yf);
        TextView tv_yl = helper.getView(R.id.tv_yl);
        ImageView iv_kf = helper.getView(R.id.iv_kf);
        ImageView iv_yf = helper.getView(R.id.iv_yf);
        ImageView iv_add_shop_car = helper.getView(R.id.iv_add_shop_car);
        RelativeLayout rl_add_car = helper.getView(R.id.rl_add_car);

        tv_yf.setText(item.method);
        tv_yl.setText(item.dosage + item.dosageUnit);
        // reminderTime is read as epoch milliseconds and formatted as 24-hour hour:minute in the
        // device's default time zone. A fresh formatter is built on each bind.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Long time = Long.valueOf(item.reminderTime);
        String d = formatter.format(time);
        tv_time.setText(d);
        //待执行
        if (item.status == 1 || item.status == 2) {
            // Hidden in both pending cases, so the label written below is kept on the view but not
            // shown. Statuses 3 and 4 set it visible, so a recycled row needs this reset.
            tv_sj.setVisibility(View.INVISIBLE);
            if (item.timeAway <= 0) {
                // Exactly zero minutes still reads as one minute left, not zero.
                if (Math.abs(item.timeAway) == 0) {
                    tv_sj.setText("还剩1分钟");
                } else if (Math.abs(item.timeAway) < 60) {
                    tv_sj.setText("还剩" + Math.abs(item.timeAway) + "分钟");
                } else {
                    // Sixty minutes or more split into hours and leftover minutes. A timeAway of
                    // -125 gives 2 hours 5 minutes, and -120 gives 2 hours with the minute part
                    // left off.
                    int timeH = Math.round(Math.abs(item.timeAway) / 60);
                    int timeM = Math.round(Math.abs(item.timeAway) - timeH * 60);
                    tv_sj.setText("还剩" + timeH + "小时" + (timeM == 0 ? "" : (timeM + "分钟")));
                }
                ll_sj.setBackground(mContext.getResources().getDrawable(R.color.white));
                rl_fy.setVisibility(View.VISIBLE);
                tv_time.setBackground(mContext.getResources().getDrawable(R.drawable.icon_yy_sj));
                tv_sj.setTextColor(mContext.getResources().getColor(R.color.color_black));
                tv_drug_name.setTextColor(mContext.getResources().getColor(R.color.color_black));
                // Clearing every paint flag drops any text decoration the recycled view's paint
                // may still carry.
                tv_drug_name.getPaint().setFlags(0);
                tv_yf.setTextColor(mContext.getResources().getColor(R.color.remind_hx));
                tv_yl.setTextColor(mContext.getResources().getColor(R.color.remind_hx));
                iv_kf.setImageResource(R.drawable.icon_fhkf_press);
                iv_yf.setImageResource(R.drawable.icon_yl_press);
                // While pending, rl_add_car is hidden and only iv_add_shop_car can appear, for
                // adviceType 1 or 2. Statuses 3 and 4 do the reverse.
                rl_add_car.setVisibility(View.GONE);
                if (item.adviceType == 1 || item.adviceType == 2) {
                    iv_add_shop_car.setVisibility(View.VISIBLE);
                } else {
                    iv_add_shop_car.setVisibility(View.GONE);
                }
            } else if (item.timeAway > 0) {
                tv_sj.setVisibility(View.INVISIBLE);
                if (Math.abs(item.timeAway) == 0) {
                    tv_sj.setText("超时1分钟");
                } else if (Math.abs(item.timeAway) < 60) {
                    tv_sj.setText("超时" + Math.abs(item.timeAway) + "分钟");
                } else {
                    int timeH = Math.round(Math.abs(item.timeAway) / 60);
                    int timeM = Math.round(Math.abs(item.timeAway) - timeH * 60);
                    tv_sj.setText("超时" + timeH + "小时" + (timeM == 0 ? "" : (timeM + "分钟")));
                }
                // Overdue rows switch to the layout_cs_selector background and the icon_cs time
                // badge, and color the label color_sj. The rest of the styling matches the
                // time-left case.
                ll_sj.setBackground(mContext.getResources().getDrawable(R.drawable.layout_cs_selector));
                rl_fy.setVisibility(View.VISIBLE);
                tv_time.setBackground(mContext.getResources().getDrawable(R.drawable.icon_cs));
                tv_sj.setTextColor(mContext.getResources().getColor(R.color.color_sj));
                tv_drug_name.setTextColor(mContext.getResources().getColor(R.color.color_black));
                tv_drug_name.getPaint().setFlags(0);
                tv_yf.setTextColor(mContext.getResources().getColor(R.color.remind_hx));
                tv_yl.setTextColor(mContext.getResources().getColor(R.color.remind_hx));
                iv_kf.setImageResource(R.drawable.icon_fhkf_press);
                iv_yf.setImageResource(R.drawable.icon_yl_press);
                rl_add_car.setVisibility(View.GONE);
                if (item.adviceType == 1 || item.adviceType == 2) {
                    iv_add_shop_car.setVisibility(View.VISIBLE);
                } else {
                    iv_add_shop_car.setVisibility(View.GONE);
                }
            }
        }
        //拒用
        else if (item.status == 3) {
            tv_sj.setVisibility(View.VISIBLE);
            tv_sj.setText("拒服");
            ll_sj.setBackground(mContext.getResources().getDrawable(R.color.white));
            rl_fy.setVisibility(View.GONE);
            tv_time.setBackground(mContext.getResources().getDrawable(R.drawable.icon_huise));
            tv_sj.setTextColor(mContext.getResources().getColor(R.color.color_sj));
            tv_drug_name.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            tv_yf.setTextColor(mContext.getResources().getColor(R.color.jf_color));
            tv_yl.setTextColor(mContext.getResources().getColor(R.color.jf_color));
            iv_kf.setImageResource(R.drawable.icon_fhkf);
            iv_yf.setImageResource(R.drawable.icon_yl);
            if (item.adviceType == 1 || item.adviceType == 2) {
                rl_add_car.setVisibility(View.VISIBLE);
            } else {
                rl_add_car.setVisibility(View.GONE);
            }
            iv_add_shop_car.setVisibility(View.GONE);
        }
        //已服用
        else if (item.status == 4) {
            tv_sj.setVisibility(View.VISIBLE);
            tv_sj.setText("已服用");
            ll_sj.setBackground(mContext.getResources().getDrawable(R.color.white));
            rl_fy.setVisibility(View.GONE);
            tv_time.setBackground(mContext.getResources().getDrawable(R.drawable.icon_huise));
            tv_sj.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            tv_drug_name.setTextColor(mContext.getResources().getColor(R.color.color_fy));
            tv_yf.setTextColor(mContext.getResources().getColor(R.color.jf_color));
            tv_yl.setTextColor(mContext.getResources().getColor(R.color.jf_color));
            iv_kf.setImageResource(R.drawable.icon_fhkf);
            iv_yf.setImageResource(R.drawable.icon_yl);
            if (item.adviceType == 1 || item.adviceType == 2) {
                rl_add_car.setVisibility(View.VISIBLE);
            } else {
                rl_add_car.setVisibility(View.GONE);
            }
            iv_add_shop_car.setVisibility(View.GONE);
        }
        // Handlers are replaced on each bind. Each one reads getLayoutPosition() at tap time, so
        // the position reported is the row's current place in the layout, not its place when
        // bound.
        helper.getView(R.id.tv_wfy).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemWfyClick(v, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.tv_yfy).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemYfyClick(v, helper.getLayoutPosition());
                }
            }
        });
        // iv_add_shop_car and rl_add_car report the same callback. For statuses 1 to 4, at most
        // one of them is visible.
        helper.getView(R.id.iv_add_shop_car).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemAddCarShop(v, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.rl_add_car).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemAddCarShop(v, helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Can be set before or after rows are bound, because the handlers read the field only when
     * tapped.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 自定义控件需要监听的事件
     *
     */
    public interface OnItemClickListener {

        void onItemWfyClick(View view, int position);

        void onItemYfyClick(View view, int position);

        void onItemAddCarShop(View view, int position);
    }
}
