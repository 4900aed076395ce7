/*
 * Binds each doctor entry into a list row, setting the name, title, department and photo, and
 * highlights exactly one row as selected. The selected row gets the shape_18_bg background with
 * black name and grey detail text, and every other row gets shape_18_nomarl_bg with white text.
 * Until setSelectedIndex is called, the index stays -1 and row 0 is drawn as the selected one.
 * Each call to setSelectedIndex rebinds all rows so the highlight moves.
 */
package com.sellalin.user.ui.account.myrecord.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.utils.ImageLoad;

import java.util.List;

public class MyDoctorAdapter extends BaseQuickAdapter<DoctorListInfo, BaseViewHolder> {

    /**
     * A value of -1 means nothing has been chosen yet, and convert then highlights position 0 by
     * default.
     */
    private int selectedIndex = -1;

    public MyDoctorAdapter(int layoutRes, @Nullable List<DoctorListInfo> data) {
        super(layoutRes, data);
    }

    /**
     * Uses notifyDataSetChanged rather than a single-item refresh so that the previously
     * highlighted row is also rebound and drawn as unselected. Passing -1 restores the default
     * highlight on row 0.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorListInfo item) {
        TextView tvDoctorName = helper.getView(R.id.tv_doctor_name);
        TextView tvDoctorLevel = helper.getView(R.id.tv_doctor_level);
        TextView tvDepartment = helper.getView(R.id.tv_department);
        LinearLayout llDoctorBg = helper.getView(R.id.ll_doctor_bg);
        tvDoctorName.setText(item.docname);
        tvDoctorLevel.setText(item.title);
        tvDepartment.setText(item.departname);
        ImageLoad.loadImage(mContext  ,item.docphotourl,helper.<ImageView>getView(R.id.iv_doctor_head));
        // Every branch sets the background and all three text colours, because recycled row views
        // would otherwise keep the styling from their previous binding.
        if (selectedIndex != -1) {
            // Compares against the layout position, so setSelectedIndex(2) highlights the third
            // visible row.
            if (selectedIndex == helper.getLayoutPosition()) {
                llDoctorBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_18_bg));
                tvDoctorName.setTextColor(mContext.getResources().getColor(R.color.black));
                tvDoctorLevel.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvDepartment.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            } else {
                llDoctorBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_18_nomarl_bg));
                tvDoctorName.setTextColor(mContext.getResources().getColor(R.color.white));
                tvDoctorLevel.setTextColor(mContext.getResources().getColor(R.color.white));
                tvDepartment.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }else {
            if (helper.getLayoutPosition() == 0) {
                llDoctorBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_18_bg));
                tvDoctorName.setTextColor(mContext.getResources().getColor(R.color.black));
                tvDoctorLevel.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvDepartment.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            } else {
                llDoctorBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_18_nomarl_bg));
                tvDoctorName.setTextColor(mContext.getResources().getColor(R.color.white));
                tvDoctorLevel.setTextColor(mContext.getResources().getColor(R.color.white));
                tvDepartment.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }
}
