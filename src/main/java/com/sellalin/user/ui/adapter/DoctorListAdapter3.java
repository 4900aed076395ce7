/*
 * Binds DoctorList items to rows that show the doctor's name, department with title, workplace
 * name and a photo. Photo loading goes to the app's ImageLoader together with the adapter's
 * context.
 */
package com.sellalin.user.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DoctorList;
import com.sellalin.user.util.ImageLoader;

import java.util.List;

public class DoctorListAdapter3 extends BaseQuickAdapter<DoctorList, BaseViewHolder> {

    private List<DoctorList> dataList;

    public DoctorListAdapter3(int layoutResId, @Nullable List<DoctorList> data) {
        super(layoutResId, data);
        dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorList item) {

        TextView tv_doctor_name = (TextView) helper.getView(R.id.tv_doctor_name);
        TextView tv_level = (TextView) helper.getView(R.id.tv_level);
        TextView tv_hospital = (TextView) helper.getView(R.id.tv_hospital);
        tv_doctor_name.setText(item.doctorname);
        // One space joins department and title, so "Surgery" and "Attending" give "Surgery
        // Attending". Under Java string concatenation a null field appears as "null".
        tv_level.setText(item.department + " " + item.title);

        tv_hospital.setText(item.workinstname);
        ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
        // The photo is always passed to ImageLoader.loadImage, even when docphoto is empty, so how
        // empty paths are handled depends on that helper.
        ImageLoader.loadImage(mContext, item.docphoto, iv_head);
    }
}
