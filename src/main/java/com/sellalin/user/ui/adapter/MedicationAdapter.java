/*
 * Renders the day's medication plan. Each MedicationList row gets its reminder time as HH:mm, drug
 * name, method and dose, then a style driven by its status. Statuses 1 and 2 are pending: they
 * show time left or time overdue, computed from timeAway, together with the rl_fy block. Statuses
 * 3 and 4 are refused and taken: they are greyed out with rl_fy hidden and the wider add-to-cart
 * block shown for advice types 1 and 2. Taps go to one MedicationClickListener with the row
 * position at tap time.
 */
package com.sellalin.user.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.MedicationList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 用药计划
 */
public class MedicationAdapter extends BaseQuickAdapter<MedicationList, BaseViewHolder> {
    /**
     * Null until setOnMedicationClickListener is called; taps before then do nothing.
     */
    private MedicationClickListener medicationClickListener;

    public MedicationAdapter(int resId, @NonNull List<MedicationList> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicationList item) {

        TextView tvTime, tvDrugName, tvYf, tvYl, tvStatus;
        LinearLayout llStatusBg;
        RelativeLayout rlFy, rlAddCar;
        ImageView ivKf, ivYf, ivAddShopCar;

        tvTime = helper.getView(R.id.tv_time);
        tvDrugName = helper.getView(R.id.tv_drug_name);
        tvDrugName.setText(item.drugName);
        tvStatus = helper.getView(R.id.tv_sj);
        llStatusBg = helper.getView(R.id.ll_sj);
        rlFy = helper.getView(R.id.rl_fy);
        tvYf = helper.getView(R.id.tv_yf);
        tvYl = helper.getView(R.id.tv_yl);
        ivKf = helper.getView(R.id.iv_kf);
        ivYf = helper.getView(R.id.iv_yf);
        ivAddShopCar = helper.getView(R.id.iv_add_shop_car);
        rlAddCar = helper.getView(R.id.rl_add_car);

        tvYf.setText(item.method);
        tvYl.setText(item.dosage + item.dosageUnit);

        // Formats the time in the device's default time zone.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        // reminderTime is a string of epoch milliseconds; a null or non-numeric value throws here
        // and aborts the bind.
        long dosingTime = Long.valueOf(item.reminderTime);
        tvTime.setText(simpleDateFormat.format(new Date(dosingTime)));

        // A status outside 1 to 4 skips all styling, so apart from time, name, method and dose the
        // row keeps whatever the recycled view last showed.
        switch (item.status) {
            case 1:
            case 2:
                // The status label is hidden for pending rows, even though its text is filled in
                // below.
                tvStatus.setVisibility(View.INVISIBLE);
                // A timeAway of zero or less counts as time remaining and a positive one as
                // overdue; its magnitude is read as minutes.
                if (item.timeAway <= 0) {
                    // A magnitude that rounds to 0 still shows 1 minute, so the label never reads
                    // 0; for example, timeAway 0 shows 还剩1分钟.
                    if ((int) Math.round(Math.abs(item.timeAway)) == 0) {
                        tvStatus.setText("还剩1分钟");
                    } else if (Math.abs(item.timeAway) < 60) {
                        tvStatus.setText("还剩" + (int) Math.round(Math.abs(item.timeAway)) + "分钟");
                    } else {
                        // Splits the magnitude into hours and leftover minutes and drops zero
                        // minutes: -125 gives 2 hours and 5 minutes, shown as 还剩2小时5分钟, while -120
                        // shows 还剩2小时.
                        int hours = (int) Math.round(Math.abs(item.timeAway) / 60);
                        int minutes = (int) Math.round(Math.abs(item.timeAway) - 60 * hours);
                        tvStatus.setText("还剩" + hours + "小时" + (minutes == 0 ? "" : minutes + "分钟"));
                    }
                    llStatusBg.setBackground(mContext.getResources().getDrawable(R.color.white));
                    rlFy.setVisibility(View.VISIBLE);
                    tvTime.setBackground(mContext.getResources().getDrawable(R.drawable.icon_yy_sj));
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    tvDrugName.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    tvDrugName.getPaint().setFlags(0);
                    tvYf.setTextColor(mContext.getResources().getColor(R.color.remind_hx));
                    tvYl.setTextColor(mContext.getResources().getColor(R.color.remind_hx));
                    ivKf.setImageResource(R.drawable.icon_fhkf_press);
                    ivYf.setImageResource(R.drawable.icon_yl_press);
                    // Pending rows use the small cart icon instead of the wide add-to-cart block,
                    // and the icon appears only for advice types 1 and 2.
                    rlAddCar.setVisibility(View.GONE);
                    if (item.adviceType == 1 || item.adviceType == 2) {
                        ivAddShopCar.setVisibility(View.VISIBLE);
                    } else {
                        ivAddShopCar.setVisibility(View.GONE);
                    }
                } else if (item.timeAway > 0) {
                    tvStatus.setVisibility(View.INVISIBLE);
                    if ((int) Math.round(Math.abs(item.timeAway)) == 0) {
                        tvStatus.setText("超时1分钟");
                    } else if (Math.abs(item.timeAway) < 60) {
                        tvStatus.setText("超时" + (int) Math.round(Math.abs(item.timeAway)) + "分钟");
                    } else {
                        int hours = (int) Math.round(Math.abs(item.timeAway) / 60);
                        int minutes = (int) Math.round(Math.abs(item.timeAway) - 60 * hours);
                        tvStatus.setText("超时" + hours + "小时" + (minutes == 0 ? "" : minutes + "分钟"));
                    }
                    llStatusBg.setBackground(mContext.getResources().getDrawable(R.drawable.layout_cs_selector));
                    rlFy.setVisibility(View.VISIBLE);
                    tvTime.setBackground(mContext.getResources().getDrawable(R.drawable.icon_cs));
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_sj));
                    tvDrugName.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    tvDrugName.getPaint().setFlags(0);
                    tvYf.setTextColor(mContext.getResources().getColor(R.color.remind_hx));
                    tvYl.setTextColor(mContext.getResources().getColor(R.color.remind_hx));
                    ivKf.setImageResource(R.drawable.icon_fhkf_press);
                    ivYf.setImageResource(R.drawable.icon_yl_press);
                    rlAddCar.setVisibility(View.GONE);
                    if (item.adviceType == 1 || item.adviceType == 2) {
                        ivAddShopCar.setVisibility(View.VISIBLE);
                    } else {
                        ivAddShopCar.setVisibility(View.GONE);
                    }
                }
                break;
            // Refused rows read 拒服, hide the rl_fy block and use the grey time badge.
            case 3:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("拒服");
                llStatusBg.setBackground(mContext.getResources().getDrawable(R.color.white));
                rlFy.setVisibility(View.GONE);
                tvTime.setBackground(mContext.getResources().getDrawable(R.drawable.icon_huise));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_sj));
                tvDrugName.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                tvYf.setTextColor(mContext.getResources().getColor(R.color.jf_color));
                tvYl.setTextColor(mContext.getResources().getColor(R.color.jf_color));
                ivKf.setImageResource(R.drawable.icon_fhkf);
                ivYf.setImageResource(R.drawable.icon_yl);
                // Greyed rows swap the small cart icon for the wider rl_add_car block, again only
                // for advice types 1 and 2.
                if (item.adviceType == 1 || item.adviceType == 2) {
                    rlAddCar.setVisibility(View.VISIBLE);
                } else {
                    rlAddCar.setVisibility(View.GONE);
                }
                ivAddShopCar.setVisibility(View.GONE);
                break;
            // Taken rows use the same greyed layout as refused rows, but the status text takes the
            // faded name color.
            case 4:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已服用");
                llStatusBg.setBackground(mContext.getResources().getDrawable(R.color.white));
                rlFy.setVisibility(View.GONE);
                tvTime.setBackground(mContext.getResources().getDrawable(R.drawable.icon_huise));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                tvDrugName.setTextColor(mContext.getResources().getColor(R.color.color_fy));
                tvYf.setTextColor(mContext.getResources().getColor(R.color.jf_color));
                tvYl.setTextColor(mContext.getResources().getColor(R.color.jf_color));
                ivKf.setImageResource(R.drawable.icon_fhkf);
                ivYf.setImageResource(R.drawable.icon_yl);
                if (item.adviceType == 1 || item.adviceType == 2) {
                    rlAddCar.setVisibility(View.VISIBLE);
                } else {
                    rlAddCar.setVisibility(View.GONE);
                }
                ivAddShopCar.setVisibility(View.GONE);
                break;
        }

        // Handlers are rebound on every bind and read getLayoutPosition at tap time, so the
        // reported position stays current after inserts or removals.
        helper.getView(R.id.tv_wfy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (medicationClickListener != null) {
                    medicationClickListener.onUnfinishedClick(v, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.tv_yfy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (medicationClickListener != null) {
                    medicationClickListener.onFinishedClick(v, helper.getLayoutPosition());
                }
            }
        });
        //添加加购物车
        helper.getView(R.id.iv_add_shop_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (medicationClickListener != null) {
                    medicationClickListener.onAddCartClick(v, helper.getLayoutPosition());
                }
            }
        });
        // Both cart views report through onAddCartClick, so only the view argument tells the
        // listener which of the two was tapped.
        helper.getView(R.id.rl_add_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (medicationClickListener != null) {
                    medicationClickListener.onAddCartClick(v, helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setOnMedicationClickListener(MedicationClickListener onMedicationClickListener) {
        this.medicationClickListener = onMedicationClickListener;
    }

    /**
     * Callbacks for the row actions; position is the adapter layout position of the tapped row.
     */
    public interface MedicationClickListener {
        void onUnfinishedClick(View view, int position);

        void onFinishedClick(View view, int position);

        void onAddCartClick(View view, int position);
    }
}
