/*
 * Binds doctor search results from DoctorSearchList into rows. Each bind decides the divider's
 * visibility from the row's position, shows a badge for one hospital level value, loads the photo
 * through Glide as a bitmap, and sets name, department with title, hospital and specialty. The
 * constructor keeps its list so that convert can read the size.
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
import com.sellalin.user.bean.DoctorSearchList;

import java.util.List;

public class DoctorSearchAdapter extends BaseQuickAdapter<DoctorSearchList, BaseViewHolder> {


    private List<DoctorSearchList> dataList;

    public DoctorSearchAdapter(int resId, @Nullable List<DoctorSearchList> data) {
        super(resId, data);
        dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorSearchList item) {
        View ll_sea = helper.getView(R.id.vw_search);

        // ll_sea is the vw_search divider. It turns INVISIBLE only when the layout position equals
        // the list size, and layout positions include any header rows. With one header and four
        // items, the last item is at position 4.
        if (helper.getLayoutPosition() == dataList.size()) {
            ll_sea.setVisibility(View.INVISIBLE);
        } else {
            ll_sea.setVisibility(View.VISIBLE);
        }

        ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
        TextView tv_doctor_name = (TextView) helper.getView(R.id.tv_doctor_name);
        TextView tv_level = helper.getView(R.id.tv_level);
        TextView tv_hospital = helper.getView(R.id.tv_hospital);
        TextView tv_sc = helper.getView(R.id.tv_sc);
        TextView tv_dj = helper.getView(R.id.tv_dj);
        // Only hoslevelid 9 shows tv_dj; any other value hides it with GONE. Setting both branches
        // clears state left on recycled rows.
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
        // A fixed label comes before the professional text, and a null value prints as "null"
        // after it.
        tv_sc.setText("擅长：" + item.professional);
    }
}
