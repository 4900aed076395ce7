/*
 * Binds doctor search results into list rows. For each item, convert shows or hides a divider by
 * the row's position, shows a badge for one hospital level value, loads the photo with Glide, and
 * fills in the name, department and title, hospital and specialty text. The constructor keeps the
 * list it was given so that convert can compare a row's layout position with its size.
 */
package com.sellalin.user.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.AllDoctorSearchList;

import java.util.List;

public class AllDoctorSearchAdapter extends BaseQuickAdapter<AllDoctorSearchList, BaseViewHolder> {

    private List<AllDoctorSearchList> dataList;

    public AllDoctorSearchAdapter(int layoutResId, @Nullable List<AllDoctorSearchList> data) {
        super(layoutResId, data);
        dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllDoctorSearchList item) {

        View vw_search = helper.getView(R.id.vw_search);

        // The divider goes INVISIBLE only when the layout position equals the list size.
        // getLayoutPosition counts any header rows the adapter shows, so with one header the last
        // of three items sits at position 3. INVISIBLE still keeps the divider's space.
        if (helper.getLayoutPosition() == dataList.size()) {
            vw_search.setVisibility(View.INVISIBLE);
        } else {
            vw_search.setVisibility(View.VISIBLE);
        }

        ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
        TextView tv_doctor_name = (TextView) helper.getView(R.id.tv_doctor_name);
        TextView tv_level = helper.getView(R.id.tv_level);
        TextView tv_hospital = helper.getView(R.id.tv_hospital);
        TextView tv_sc = helper.getView(R.id.tv_sc);
        TextView tv_dj = helper.getView(R.id.tv_dj);
        // Both branches set visibility because rows are recycled. Only a hoslevelid of exactly 9
        // shows tv_dj; every other value hides it with GONE, so it takes no space.
        if (item.hoslevelid == 9) {
            tv_dj.setVisibility(View.VISIBLE);
        } else {
            tv_dj.setVisibility(View.GONE);
        }
        Glide.with(mContext)
                .asBitmap()
                .load(item.docphoto)
                .into(iv_head);
        tv_doctor_name.setText(item.docname);
        tv_level.setText(item.department + " " + item.title);
        tv_hospital.setText(item.hosname);
        tv_sc.setText("擅长：" + item.professional);
    }
}
