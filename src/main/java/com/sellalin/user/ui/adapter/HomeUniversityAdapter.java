/*
 * Shows rows of up to two lecture entries, read from "model1" and "model2". Each entry has a
 * rounded picture loaded through ImageLoad and a speaker line built from "doctorname". A missing
 * entry hides its half of the row. A present entry keeps its JSON object as tag and is registered
 * for child clicks, so the click listener reads the entry from the tapped view. The last row in
 * getData() gets a different line_bottom flag. setUniversities replaces the rows and stores the
 * picture base URL.
 */
package com.sellalin.user.ui.adapter;

import android.app.Activity;
import android.content.Context;

import com.sellalin.user.R;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.view.imageload.ImageLoad;
import com.sellalin.user.view.radiusimageview.RadiusImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeUniversityAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    /**
     * Cast to Activity in convert, so the constructor must receive an Activity or binding throws
     * ClassCastException.
     */
    private Context context;
    private String imageBaseUrl;

    public HomeUniversityAdapter(Context mcontext) {
        super(R.layout.activity_homeuniversity_item);
        this.context = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // Both half layouts and both pictures pass 106 to resizeView on every bind, before the
        // null checks, so a hidden half keeps the same size as a shown one.
        CommonUtil.resizeView(helper.getView(R.id.home_university_layout1), 106, (Activity) context);
        CommonUtil.resizeView(helper.getView(R.id.home_university_layout2), 106, (Activity) context);
        CommonUtil.resizeView(helper.getView(R.id.home_university_img1), 106, (Activity) context);
        CommonUtil.resizeView(helper.getView(R.id.home_university_img2), 106, (Activity) context);

        // Only the row at getData().size() - 1 passes true for line_bottom; with 3 rows, that is
        // position 2.
        if (helper.getLayoutPosition() == getData().size() - 1)
            helper.setGone(R.id.line_bottom, true);
        else
            helper.setGone(R.id.line_bottom, false);

        JSONObject university1 = ModelUtil.getJsonObject(item, "model1");
        // Hidden explicitly because rows are recycled; without this, a half shown for an earlier
        // item would keep its picture and speaker line.
        if (university1 == null) {
            helper.setVisible(R.id.home_university_layout1, false);
        } else {
            helper.setVisible(R.id.home_university_layout1, true);
            RadiusImageView itemImg = (RadiusImageView) helper.getView(R.id.home_university_img1);
            ImageLoad.loadImage(context, imageBaseUrl,
                    ModelUtil.getString(university1, "smallimg"), itemImg);
            // A fixed prefix is placed before the doctor name; doctorname "X" gives "主讲人：X".
            helper.setText(R.id.home_university_name1,
                    String.format("主讲人：%s", ModelUtil.getString(university1, "doctorname")));
            // The tag carries the whole entry, so the child click handler does not need to map a
            // row position to one of two models.
            helper.getView(R.id.home_university_layout1).setTag(university1);
            helper.addOnClickListener(R.id.home_university_layout1);
        }

        // Repeats the model1 steps with the layout2, img2 and name2 views.
        JSONObject university2 = ModelUtil.getJsonObject(item, "model2");
        if (university2 == null) {
            helper.setVisible(R.id.home_university_layout2, false);
        } else {
            helper.setVisible(R.id.home_university_layout2, true);
            RadiusImageView itemImg = (RadiusImageView) helper.getView(R.id.home_university_img2);
            ImageLoad.loadImage(context, imageBaseUrl,
                    ModelUtil.getString(university2, "smallimg"), itemImg);
            helper.setText(R.id.home_university_name2,
                    String.format("主讲人：%s", ModelUtil.getString(university2, "doctorname")));
            helper.getView(R.id.home_university_layout2).setTag(university2);
            helper.addOnClickListener(R.id.home_university_layout2);
        }
    }

    /**
     * Replaces all rows and keeps the base URL that every later bind passes to ImageLoad.
     */
    public void setUniversities(JSONArray data, String baseUrl) {
        setNewData(ModelUtil.toList(data));
        imageBaseUrl = baseUrl;
    }
}
