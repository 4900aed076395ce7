/*
 * Binds rows that hold up to two cards, read from the model1 and model2 keys of each JSON row. A
 * present card shows an image loaded against imageBaseUrl and a speaker line, and carries its JSON
 * in the view tag. Clicks on a card go to the adapter's child-click listener. convert casts the
 * context to Activity for height setting, so the adapter must be built with an Activity.
 */
package com.sellalin.user.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.sellalin.user.R;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.view.imageload.ImageLoad;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class UniversityPageAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    private Context context;
    private String imageBaseUrl;

    public UniversityPageAdapter(Context context) {
        super(R.layout.activity_universitypage_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // Applies CommonUtil's height with the value 106 to both containers and images on every
        // bind. A non-Activity context fails the cast here.
        CommonUtil.setViewHeight(helper.getView(R.id.university_layout1), 106, (Activity) context);
        CommonUtil.setViewHeight(helper.getView(R.id.university_layout2), 106, (Activity) context);
        CommonUtil.setViewHeight(helper.getView(R.id.university_img1), 106, (Activity) context);
        CommonUtil.setViewHeight(helper.getView(R.id.university_img2), 106, (Activity) context);

        JSONObject model1 = ModelUtil.getObject(item, "model1");
        // An absent model1 hides the first card entirely with GONE, so a row can show a single
        // card.
        if (model1 == null) {
            helper.setGone(R.id.university_layout1, false);
        } else {
            helper.setGone(R.id.university_layout1, true);
            ImageLoad.loadImage(context, imageBaseUrl, ModelUtil.getString(model1, "smallimg"), (ImageView) helper.getView(R.id.university_img1));
            helper.setText(R.id.university_name1, String.format("主讲人：%s", ModelUtil.getString(model1, "doctorname")));
            // The tag gives the click handler direct access to this card's JSON entry.
            helper.getView(R.id.university_layout1).setTag(model1);
            helper.addOnClickListener(R.id.university_layout1);
        }

        JSONObject model2 = ModelUtil.getObject(item, "model2");
        if (model2 == null) {
            helper.setGone(R.id.university_layout2, false);
        } else {
            helper.setGone(R.id.university_layout2, true);
            ImageLoad.loadImage(context, imageBaseUrl, ModelUtil.getString(model2, "smallimg"), (ImageView) helper.getView(R.id.university_img2));
            helper.setText(R.id.university_name2, String.format("主讲人：%s", ModelUtil.getString(model2, "doctorname")));
            helper.getView(R.id.university_layout2).setTag(model2);
            helper.addOnClickListener(R.id.university_layout2);
        }
    }

    public void setData(JSONArray data, String imageBaseUrl) {
        // The base URL is set before setNewData refreshes the list, so new rows load images with
        // it.
        this.imageBaseUrl = imageBaseUrl;
        this.setNewData(ModelUtil.toObjectList(data));
    }

    public void addData(JSONArray data, String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
        this.addData(ModelUtil.toObjectList(data));
    }
}
