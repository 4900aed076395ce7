/*
 * Renders monthly service plans, each with a duration label, a total price and a per-month price,
 * and highlights at most one chosen plan. The host calls setSelectedPosition, which stores the
 * index and rebinds every row so both the old and the new choice redraw.
 */
package com.sellalin.user.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DoctorMonthsInfo;
import com.sellalin.user.util.CommonUtils;

import java.util.List;

/**
 * 包月服务时长选择
 */
public class DoctorMonthAdapter extends BaseQuickAdapter<DoctorMonthsInfo, BaseViewHolder> {
    /**
     * -1 means nothing is chosen, so every row shows the unselected background.
     */
    private int selectedPosition = -1;

    public DoctorMonthAdapter(int layoutResId, @Nullable List<DoctorMonthsInfo> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DoctorMonthsInfo item) {


        LinearLayout ll_doctor_bg = helper.getView(R.id.ll_doctor_bg);
        RelativeLayout ll_bg_temp = helper.getView(R.id.ll_bg_temp);
        TextView tv_month = helper.getView(R.id.tv_month);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_month_price = helper.getView(R.id.tv_month_price);
        ImageView iv_selected = helper.getView(R.id.iv_selected);
        // Only the four known type strings set a label; any other value leaves tv_month with
        // whatever text the reused view held.
        if ("one".equals(item.type)){
            tv_month.setText("1个月");
        }else if ("three".equals(item.type)){
            tv_month.setText("3个月");
        }else if ("six".equals(item.type)){
            tv_month.setText("6个月");
        }else if ("twelve".equals(item.type)){
            tv_month.setText("12个月");
        }
        tv_price.setText("¥"+CommonUtils.toIntString(item.price));
        tv_month_price.setText(CommonUtils.toIntString(item.averagePrice)+"元/月");
        if (selectedPosition != -1) {
            // Compared with the layout position, so the stored index must count rows as they
            // appear in the adapter.
            if (selectedPosition == helper.getLayoutPosition()) {

                iv_selected.setVisibility(View.VISIBLE);
                ll_doctor_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.arrow_bottom_bg));
                ll_bg_temp.setBackground(null);

            } else {
                iv_selected.setVisibility(View.GONE);
                ll_doctor_bg.setBackground(null);
                ll_bg_temp.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ty_bg));
            }
        }else {
            iv_selected.setVisibility(View.GONE);
            ll_doctor_bg.setBackground(null);
            ll_bg_temp.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ty_bg));
        }

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
