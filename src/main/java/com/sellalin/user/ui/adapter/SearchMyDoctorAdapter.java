/*
 * Binds DoctorSearchList entries to doctor rows in the same way as the all-doctor search adapter.
 * convert runs once per shown row, loads the photo through Glide with the adapter's context, fills
 * the name, department with title, hospital and specialty text, and toggles a divider and a tag.
 * The constructor keeps the list so its size can be checked while binding.
 */
package com.sellalin.user.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DoctorSearchList;

import java.util.List;

public class SearchMyDoctorAdapter extends BaseQuickAdapter<DoctorSearchList, BaseViewHolder> {

    private List<DoctorSearchList> data;

    public SearchMyDoctorAdapter(int layoutResId, List<DoctorSearchList> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorSearchList item) {
        View vw_search = helper.getView(R.id.vw_search);
        // The divider is hidden only when the layout position equals the entry count, for example
        // position 3 with three entries. Layout positions also count anything placed before the
        // data rows.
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
        if(item.hoslevelid == 9){
            tv_dj.setVisibility(View.VISIBLE);
        }else {
            tv_dj.setVisibility(View.GONE);
        }
        Glide.with(mContext).asBitmap().load(item.docphoto).into(ivHead);
        tvDoctorName.setText(item.docname);
        tvLevel.setText(item.department + " " + item.title);
        tvHospital.setText(item.hosname);
        tvSc.setText("擅长："+item.professional);
    }

}
