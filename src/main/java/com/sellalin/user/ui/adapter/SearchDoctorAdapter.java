/*
 * Fills one doctor row of a search result list per AllDoctorSearchList entry. BaseQuickAdapter
 * calls convert for each row shown, and convert loads the photo, writes the name, department with
 * title, hospital and specialty, and sets two visibilities. The constructor keeps the list it is
 * given so that binding can read the list's size.
 */
package com.sellalin.user.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.AllDoctorSearchList;

import java.util.List;

public class SearchDoctorAdapter extends BaseQuickAdapter<AllDoctorSearchList, BaseViewHolder> {

    private List<AllDoctorSearchList> data;

    public SearchDoctorAdapter(int layoutResId, List<AllDoctorSearchList> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllDoctorSearchList item) {
        View vw_search = helper.getView(R.id.vw_search);
        // Layout position counts from zero across the whole adapter, so with 5 entries the divider
        // is hidden only at position 5.
        if (helper.getLayoutPosition() == data.size()) {
            vw_search.setVisibility(View.INVISIBLE);
        } else {
            vw_search.setVisibility(View.VISIBLE);
        }
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvDoctorName = helper.getView(R.id.tv_doctor_name);
        TextView tvLevel = helper.getView(R.id.tv_level);
        TextView tvHospital = helper.getView(R.id.tv_hospital);
        TextView tvSc = helper.getView(R.id.tv_sc);
        TextView tv_dj = helper.getView(R.id.tv_dj);
        // Each branch sets the visibility because a recycled row keeps whatever state it had
        // before. The tag is shown only when hoslevelid is exactly 9.
        if (item.hoslevelid == 9) {
            tv_dj.setVisibility(View.VISIBLE);
        } else {
            tv_dj.setVisibility(View.GONE);
        }
        Glide.with(mContext).asBitmap().load(item.docphoto).into(ivHead);
        tvDoctorName.setText(item.docname);
        tvLevel.setText(item.department + " " + item.title);
        tvHospital.setText(item.hosname);
        tvSc.setText("擅长："+item.professional);
    }
}
