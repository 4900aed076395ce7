package com.sellalin.user.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;

import java.util.List;

/**
 * Binds a doctor row: photo, name, department and title separated by one space, and hospital.
 */
public class DoctorListAdapter extends BaseQuickAdapter<DoctorListInfo, BaseViewHolder> {
    public DoctorListAdapter(int layoutResId, @Nullable List<DoctorListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DoctorListInfo item) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        TextView tvDoctorName = holder.getView(R.id.tv_doctor_name);
        TextView tvLevel = holder.getView(R.id.tv_level);
        TextView tvHospital = holder.getView(R.id.tv_hospital);
        // The photo loads asynchronously from docphotourl into the head view.
        Picasso.with(mContext).load(item.docphotourl).into(ivHead);
        tvDoctorName.setText(item.docname);
        tvLevel.setText(item.departname+" "+item.title);
        tvHospital.setText(item.hospitalname);
    }
}
