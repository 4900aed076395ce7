/*
 * Binds doctor entries into rows that show a name, a title, a department and a head photo, and
 * highlights one row. A single selected index drives the highlight. It starts unset,
 * setSelectedPosition stores a new index and rebinds every row, and convert compares each row's
 * layout position with it to pick either the highlighted or the normal background and text
 * colours.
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
import com.sellalin.user.util.ImageLoader;

import java.util.List;

public class DoctorListAdapter extends BaseQuickAdapter<DoctorListInfo, BaseViewHolder> {

    /**
     * Index of the highlighted row; -1 means the caller has not chosen one yet.
     */
    private int selectedPosition = -1;

    public DoctorListAdapter(int layoutResId, @Nullable List<DoctorListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorListInfo item) {
        TextView tvDoctorName = helper.getView(R.id.tv_doctor_name);
        TextView tvDoctorLevel = helper.getView(R.id.tv_doctor_level);
        TextView tvDpartment = helper.getView(R.id.tv_department);
        LinearLayout llDoctorBg = helper.getView(R.id.ll_doctor_bg);

        tvDoctorName.setText(item.docname);
        tvDoctorLevel.setText(item.title);
        tvDpartment.setText(item.departname);
        ImageLoader.loadImage(mContext, item.docphotourl, (ImageView) helper.getView(R.id.iv_doctor_head));

        // Without a selection (-1) the first item is shown as selected
        if (selectedPosition != -1) {
            // Example: after setSelectedPosition(2), row 2 gets shape_18_bg with a black name and
            // color_666666 title and department, while rows 0, 1, 3 and onward get
            // shape_18_nomarl_bg with white text.
            if (selectedPosition == helper.getLayoutPosition()) {
                llDoctorBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_18_bg));
                tvDoctorName.setTextColor(mContext.getResources().getColor(R.color.black));
                tvDoctorLevel.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvDpartment.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            } else {
                // Each branch sets all four properties because a recycled row view keeps whatever
                // styling its last bind left on it.
                llDoctorBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_18_nomarl_bg));
                tvDoctorName.setTextColor(mContext.getResources().getColor(R.color.white));
                tvDoctorLevel.setTextColor(mContext.getResources().getColor(R.color.white));
                tvDpartment.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            // Position 0 gets the chosen-row styling here, so the list never shows with nothing
            // highlighted before the first selection.
            if (helper.getLayoutPosition() == 0) {
                llDoctorBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_18_bg));
                tvDoctorName.setTextColor(mContext.getResources().getColor(R.color.black));
                tvDoctorLevel.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvDpartment.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            } else {
                llDoctorBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_18_nomarl_bg));
                tvDoctorName.setTextColor(mContext.getResources().getColor(R.color.white));
                tvDoctorLevel.setTextColor(mContext.getResources().getColor(R.color.white));
                tvDpartment.setTextColor(mContext.getResources().getColor(R.color.white));
            }

        }
    }

    /**
     * A full rebind is needed because both the old and the new highlighted row must change; an
     * index that matches no row leaves every row in the normal style.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
