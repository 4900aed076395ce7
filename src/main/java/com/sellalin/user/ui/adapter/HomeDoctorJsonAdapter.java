/*
 * Shows a list of doctors given as JSON objects. setDoctors stores the image base URL and replaces
 * the data. convert fills each row with a photo, the name plus title, and the institution plus
 * department.
 */
package com.sellalin.user.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.view.imageload.ImageLoad;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The experts of the v1 home page, one row each, as the v1 backend sends them (the live
 * HomeDoctorAdapter shows DoctorListInfo beans).
 */
public class HomeDoctorJsonAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    private Context context;
    private String imageBaseUrl;

    public HomeDoctorJsonAdapter(Context context) {
        super(R.layout.activity_homedoctor_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // doctor_default is the placeholder image passed for the row's photo.
        ImageLoad.loadImage(context, imageBaseUrl, ModelUtil.getString(item, "docphoto"), R.drawable.doctor_default,
                (ImageView) helper.getView(R.id.item_img));
        // Each pair is joined by one space, so a name A and a title B show as "A B".
        helper.setText(R.id.item_title, String.format("%s %s", ModelUtil.getString(item, "doctorname"), ModelUtil.getString(item, "title")));
        helper.setText(R.id.item_hospital, String.format("%s %s", ModelUtil.getString(item, "workinstname"), ModelUtil.getString(item, "department")));
    }

    public void setDoctors(JSONArray data, String baseUrl) {
        // The base URL is stored before setNewData, so the rows bound by that refresh already see
        // it.
        imageBaseUrl = baseUrl;
        setNewData(ModelUtil.toList(data));
    }
}
