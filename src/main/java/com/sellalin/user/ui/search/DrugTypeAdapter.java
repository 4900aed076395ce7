/*
 * Renders a list of drug type names and highlights one row with a white background and
 * color_069A7F text, while the other rows get color_f5f5f5 and color_333333. Until
 * setSelectedPosition is called, selectedPosition stays -1 and row 0 is highlighted.
 */
package com.sellalin.user.ui.search;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugTypeListBean;

import java.util.List;

public class DrugTypeAdapter extends BaseQuickAdapter<DrugTypeListBean, BaseViewHolder> {
    /**
     * -1 means nothing has been chosen yet, and convert then treats row 0 as selected.
     */
    private int selectedPosition = -1;

    public DrugTypeAdapter(int layoutResId, @NonNull List<DrugTypeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugTypeListBean item) {
        LinearLayout ll_drug_type_bg = helper.getView(R.id.ll_drug_type_bg);
        TextView tv_drug_type_name = helper.getView(R.id.tv_drug_type_name);
        tv_drug_type_name.setText(item.name);

        // Both branches style every row, so a recycled row loses its old highlight.
        if (selectedPosition != -1) {
            if (selectedPosition == helper.getLayoutPosition()) {
                ll_drug_type_bg.setBackground(mContext.getResources().getDrawable(R.color.white_color));
                tv_drug_type_name.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            } else {
                ll_drug_type_bg.setBackground(mContext.getResources().getDrawable(R.color.color_f5f5f5));
                tv_drug_type_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        } else {
            if (helper.getLayoutPosition() == 0) {
                ll_drug_type_bg.setBackground(mContext.getResources().getDrawable(R.color.white_color));
                tv_drug_type_name.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            } else {
                ll_drug_type_bg.setBackground(mContext.getResources().getDrawable(R.color.color_f5f5f5));
                tv_drug_type_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }

    }

    //设置定中的View位置
    public void setSelectedPosition(int position) {
        // notifyDataSetChanged rebinds every row, which clears the old highlight and applies the
        // new one. Passing -1 returns the highlight to row 0.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
