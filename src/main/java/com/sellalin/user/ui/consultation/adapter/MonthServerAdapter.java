/*
 * Lists a doctor's monthly service packages from DoctorMonthsInfo items and highlights the row the
 * caller selects. convert maps each package type to a duration label and shows the total and
 * per-month prices. It then swaps backgrounds so the selected row gets the arrow background and
 * check image, while the other rows get the plain shape. setSelectedIndex stores the choice and
 * redraws every row.
 */
package com.sellalin.user.ui.consultation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DoctorMonthsInfo;
import com.sellalin.user.utils.Tools;

import java.util.List;

public class MonthServerAdapter extends BaseQuickAdapter<DoctorMonthsInfo, BaseViewHolder> {

    public MonthServerAdapter(int layoutResId, List<DoctorMonthsInfo> data) {
        super(layoutResId, data);
    }

    /**
     * -1 means no package is selected, and every row is then drawn unselected.
     */
    private int selectedIndex = -1;

    /**
     * A full redraw is needed so the previously selected row also loses its highlight.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, DoctorMonthsInfo item) {
        LinearLayout llDoctorBg = helper.getView(R.id.ll_doctor_bg);
        RelativeLayout llBgTemp = helper.getView(R.id.ll_bg_temp);
        TextView tvMonth = helper.getView(R.id.tv_month);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMonthPrice = helper.getView(R.id.tv_month_price);
        ImageView ivSelected = helper.getView(R.id.iv_selected);

        // Only the types one, three, six and twelve are mapped, to 1, 3, 6 and 12 months. Any
        // other type leaves tvMonth's text as it was.
        if ("one".equals(item.type)){
            tvMonth.setText("1个月");
        }else if ("three".equals(item.type)){
            tvMonth.setText("3个月");
        }else if ("six".equals(item.type)){
            tvMonth.setText("6个月");
        }else if ("twelve".equals(item.type)){
            tvMonth.setText("12个月");
        }

        // Both the total and the average price strings pass through Tools.StringToInteger before
        // formatting.
        tvPrice.setText("¥"+ Tools.StringToInteger(item.price));
        tvMonthPrice.setText(Tools.StringToInteger(item.averagePrice)+"元/月");

        // Every branch sets both backgrounds. The selected row moves its background onto
        // llDoctorBg and clears llBgTemp, and the others do the reverse, so a recycled row never
        // shows both.
        if (selectedIndex != -1) {
            if (selectedIndex == helper.getLayoutPosition()) {
                ivSelected.setVisibility(View.VISIBLE);
                llDoctorBg.setBackground(mContext.getResources().getDrawable(R.mipmap.arrow_bottom_bg));
                llBgTemp.setBackground(null);
            } else {
                ivSelected.setVisibility(View.GONE);
                llDoctorBg.setBackground(null);
                llBgTemp.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ty_bg));

            }
        } else {
            ivSelected.setVisibility(View.GONE);
            llDoctorBg.setBackground(null);
            llBgTemp.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ty_bg));
        }



    }

}
