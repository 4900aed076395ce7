/*
 * Binds each DoctorListInfo row of a doctor list: Picasso loads docphotourl into the head image,
 * and the name, the department with title, and the hospital fill three text views.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;

import java.util.List;

public class MyDoctorAdapter extends BaseQuickAdapter<DoctorListInfo, BaseViewHolder> {

    public MyDoctorAdapter(@LayoutRes int layoutResId, @Nullable List<DoctorListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorListInfo item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvDoctorName = helper.getView(R.id.tv_doctor_name);
        TextView tvLevel = helper.getView(R.id.tv_level);
        TextView tvHospital = helper.getView(R.id.tv_hospital);
        // An empty URL is passed as null because Picasso rejects an empty path but accepts null
        // and makes no request.
        Picasso.with(mContext).load(TextUtils.isEmpty(item.docphotourl) ? null : item.docphotourl).into(ivHead);
        tvDoctorName.setText(item.docname);
        // Department and title are joined by one space in a single view.
        tvLevel.setText(item.departname + " " + item.title);
        tvHospital.setText(item.hospitalname);
    }
}
