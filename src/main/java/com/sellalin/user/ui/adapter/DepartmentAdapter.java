/*
 * Fills doctor rows for a department from DepartmentListInfo. It loads the photo through Glide
 * with rounded corners, then sets the name, hospital, department with title, a specialty line, and
 * a badge shown for one hospital level value. Each bind sets all six views, so a recycled row
 * keeps nothing from an earlier item.
 */
package com.sellalin.user.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DepartmentListInfo;
import com.sellalin.user.view.CircleImageView;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

public class DepartmentAdapter extends BaseQuickAdapter<DepartmentListInfo, BaseViewHolder> {

    public DepartmentAdapter(int resId, @Nullable List<DepartmentListInfo> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentListInfo item) {

        CircleImageView iv_head = (CircleImageView) helper.getView(R.id.iv_head);
        TextView tv_doctor_name = (TextView) helper.getView(R.id.tv_doctor_name);
        TextView tv_hospital = (TextView) helper.getView(R.id.tv_hospital);
        TextView tv_dj = (TextView) helper.getView(R.id.tv_dj);
        TextView tv_doc_dept = (TextView) helper.getView(R.id.tv_level);
        TextView tv_sc = helper.getView(R.id.tv_sc);


        // Glide.with(view) ties the request to the view's lifecycle. Loading into the same view
        // replaces any request left from a recycled row, and RoundedCorners(7) rounds each corner
        // by 7 pixels.
        Glide.with(iv_head)
                .load(item.docphoto)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(7)))
                .into(iv_head);
        tv_doctor_name.setText(item.docname);
        tv_hospital.setText(item.hosname);
        // A single space joins department and title, so "Cardiology" and "Chief" give "Cardiology
        // Chief".
        tv_doc_dept.setText(item.department + " " + item.title);
        tv_sc.setText("擅长：" + item.professional);

        // Only hoslevelid 9 shows tv_dj; any other value sets GONE, which also undoes a badge left
        // visible by a recycled row.
        if (item.hoslevelid == 9) {
            tv_dj.setVisibility(View.VISIBLE);
        } else {
            tv_dj.setVisibility(View.GONE);
        }
    }
}
