/*
 * Turns rows of a JSON array into DoctorListInfo objects and binds each one to an item_my_doctor
 * row showing photo, name, department with title, and hospital. Each row is parsed with Gson, and
 * its raw fields are copied into the display fields that convert reads. setData replaces the shown
 * list and addData appends to it.
 */
package com.sellalin.user.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.utils.ModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DoctorListAdapter extends BaseQuickAdapter<DoctorListInfo, BaseViewHolder> {
    public DoctorListAdapter(int layoutResId, @Nullable List<DoctorListInfo> data) {
        super(layoutResId, data);
    }

    /** The v1 on-duty experts (ui.home.DoctorListActivity), filled with the v1 backend's rows. */
    public DoctorListAdapter(Context context) {
        // The Context argument is not used. The layout is fixed and the adapter starts with no
        // data until setData or addData is called.
        this(R.layout.item_my_doctor, null);
    }

    public void setData(JSONArray rows, String picDomain) {
        setNewData(toDoctors(rows, picDomain));
    }

    public void addData(JSONArray rows, String picDomain) {
        // The argument here is a List, so this calls the library's collection overload of addData
        // rather than this method again.
        addData(toDoctors(rows, picDomain));
    }

    /** A v1 row names the photo docphoto (under picDomain), the hospital workinstname. */
    private static List<DoctorListInfo> toDoctors(JSONArray rows, String picDomain) {
        List<DoctorListInfo> doctors = new ArrayList<>();
        for (JSONObject row : ModelUtil.toObjectList(rows)) {
            // Each row is turned back into JSON text and parsed, so fields are filled by matching
            // JSON key names.
            DoctorListInfo doctor = new Gson().fromJson(row.toString(), DoctorListInfo.class);
            // picDomain and docphoto are joined with no separator, and a missing docphoto adds the
            // text "null", so docphotourl is never empty for rows built here.
            doctor.docphotourl = picDomain + doctor.docphoto;
            doctor.docname = doctor.doctorname;
            doctor.departname = doctor.department;
            doctor.hospitalname = doctor.workinstname;
            doctors.add(doctor);
        }
        return doctors;
    }

    @Override
    protected void convert(BaseViewHolder holder, DoctorListInfo item) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        TextView tvDoctorName = holder.getView(R.id.tv_doctor_name);
        TextView tvLevel = holder.getView(R.id.tv_level);
        TextView tvHospital = holder.getView(R.id.tv_hospital);
        // An empty URL is passed as null, because Picasso rejects an empty path with an exception
        // but accepts null.
        Picasso.with(mContext).load(TextUtils.isEmpty(item.docphotourl) ? null : item.docphotourl).into(ivHead);
        tvDoctorName.setText(item.docname);
        // Department and title are joined by one space, and a null on either side shows as the
        // text "null".
        tvLevel.setText(item.departname+" "+item.title);
        tvHospital.setText(item.hospitalname);
    }
}
