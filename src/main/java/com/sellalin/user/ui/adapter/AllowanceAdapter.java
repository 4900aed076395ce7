/*
 * Binds AllowanceBasicBean items to a single label view, showing each item's name and giving the
 * chosen row a pressed background and text color while the other rows get the normal style. The
 * highlighted row comes from either the adapter's own selectedPosition or the shared
 * AppConstants.selectedIndex. When the shared index is set, its styling is applied second and so
 * decides the final look.
 */
package com.sellalin.user.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.config.AppConstants;

import java.util.List;

/**
 * 字符串标签
 */
public class AllowanceAdapter extends BaseQuickAdapter<AllowanceBasicBean, BaseViewHolder> {
    /**
     * -1 means no row has been chosen through setSelectedPosition; while it stays -1 the first
     * styling block is skipped entirely.
     */
    private int selectedPosition = -1;

    public AllowanceAdapter(int resId, @NonNull List<AllowanceBasicBean> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllowanceBasicBean item) {

        TextView textView = helper.getView(R.id.bt_lable);
        textView.setText(item.name);

        if (selectedPosition != -1) {
            if (selectedPosition == helper.getLayoutPosition()) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yl_press_concer));
                textView.setTextColor(mContext.getResources().getColor(R.color.color_yl_press));
            } else {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yl_nomarl_concer));
                textView.setTextColor(mContext.getResources().getColor(R.color.color_yl_normal));
            }
        }

        // Runs after the local check, so whenever AppConstants.selectedIndex is not -1 it
        // overrides the styling above; for example, a local choice of 1 and a shared index of 3
        // leave only row 3 pressed.
        if (AppConstants.selectedIndex != -1) {
            if (AppConstants.selectedIndex == helper.getLayoutPosition()) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yl_press_concer));
                textView.setTextColor(mContext.getResources().getColor(R.color.color_yl_press));
            } else {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yl_nomarl_concer));
                textView.setTextColor(mContext.getResources().getColor(R.color.color_yl_normal));
            }
        }
    }

    /**
     * Rebinds every row so that both the old and the new choice are restyled.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
