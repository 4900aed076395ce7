/*
 * Binds department doctor entries to list rows. Each row loads a photo with rounded corners and
 * fills in the doctor's name, hospital, department, title and speciality. A badge view is shown
 * only for one hospital level value. All views are looked up on the holder each time a row is
 * bound.
 */
package com.sellalin.user.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DepartmentListInfo;
import com.sellalin.user.view.CircleImageView;

import java.util.List;

public class FindDoctorAdapter extends BaseQuickAdapter<DepartmentListInfo, BaseViewHolder> {
    public FindDoctorAdapter(int layoutResId, List<DepartmentListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentListInfo item) {
        CircleImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvDoctorName = helper.getView(R.id.tv_doctor_name);
        TextView tvHospital = helper.getView(R.id.tv_hospital);
        TextView tvDj = helper.getView(R.id.tv_dj);
        TextView tvDoctorLevel = helper.getView(R.id.tv_level);
        TextView tvSc = helper.getView(R.id.tv_sc);
        // Glide ties the load to the image view, so a recycled row drops its earlier request. The
        // photo is cropped with a corner radius of 7 pixels.
        Glide.with(ivHead).load(item.docphoto).apply(RequestOptions.bitmapTransform(new RoundedCorners(7))).into(ivHead);
        tvDoctorName.setText(item.docname);
        tvHospital.setText(item.hosname);
        // Department and title are joined with a single space. A null field shows up as the text
        // "null" through string concatenation.
        tvDoctorLevel.setText(item.department + " " + item.title);
        tvSc.setText("擅长：" + item.professional);
        // Both branches set tvDj's visibility so a recycled row never keeps the badge state of the
        // item it showed before. Only a hoslevelid of exactly 9 shows it.
        if (item.hoslevelid == 9) {
            tvDj.setVisibility(View.VISIBLE);
        } else {
            tvDj.setVisibility(View.GONE);
        }
    }
}
