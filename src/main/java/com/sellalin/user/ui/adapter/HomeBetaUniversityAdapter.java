/*
 * Each row pairs up to two lecture entries, read from the item's "model1" and "model2" objects.
 * Each entry shows a picture, a "doctorname title" line and a hospital line. An absent model hides
 * its half of the row. A shown half carries its JSON object as tag and is registered as a child
 * click view, so the child click listener can read the tapped entry from the view. setUniversities
 * replaces the rows and stores the base URL that pictures are loaded with.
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

public class HomeBetaUniversityAdapter extends
        BaseQuickAdapter<JSONObject, BaseViewHolder> {

    /**
     * Cast to Activity in convert for resizing, so the constructor must be given an Activity or
     * binding throws ClassCastException.
     */
    private Context context;
    private String imageBaseUrl;


    public HomeBetaUniversityAdapter(Context mcontext) {
        super(R.layout.activity_homebetauniversity_item);
        this.context = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {

        // Both pictures pass 110 and the row layout passes 182 to resizeView on every bind, before
        // any null check, so rows with a missing half get the same sizes.
        CommonUtil.resizeView(helper.getView(R.id.homebeta_img17), 110, (Activity) context);
        CommonUtil.resizeView(helper.getView(R.id.homebeta_img18), 110, (Activity) context);
        CommonUtil.resizeView(helper.getView(R.id.homebeta_university_layut), 182, (Activity) context);
        // Position 0 passes false for the line flag and every later row passes true, the reverse
        // of the city and money lists.
        if (helper.getLayoutPosition() == 0)
            helper.setGone(R.id.line, false);
        else
            helper.setGone(R.id.line, true);

        JSONObject university1 = ModelUtil.getJsonObject(item, "model1");
        // The half is hidden rather than skipped because rows are recycled, and a shown half would
        // otherwise keep an earlier item's picture and text.
        if (university1 == null) {
            helper.setVisible(R.id.homebeta_img17_layout, false);
        } else {
            helper.setVisible(R.id.homebeta_img17_layout, true);
            ImageView itemImg = (ImageView) helper.getView(R.id.homebeta_img17);
            ImageLoad.loadImage(context, imageBaseUrl,
                    ModelUtil.getString(university1, "smallimg"), itemImg);
            // The doctor name and title are joined by one space; doctorname "X" with title "Y"
            // reads "X Y".
            helper.setText(R.id.homebeta_university_cotent1,
                    String.format("%s %s", ModelUtil.getString(university1, "doctorname"), ModelUtil.getString(university1, "title")));
            helper.setText(R.id.homebeta_university_hospital1, String.format("%s", ModelUtil.getString(university1, "hospital")));
            // The tag holds the whole JSON object, so the click handler needs no row position to
            // tell which of the two entries was tapped.
            helper.getView(R.id.homebeta_img17_layout).setTag(university1);
            helper.addOnClickListener(R.id.homebeta_img17_layout);
        }

        // Repeats the model1 steps for the second half, using the img18 and "2" views.
        JSONObject university2 = ModelUtil.getJsonObject(item, "model2");
        if (university2 == null) {
            helper.setVisible(R.id.homebeta_img18_layout, false);
        } else {
            helper.setVisible(R.id.homebeta_img18_layout, true);
            ImageView itemImg = (ImageView) helper.getView(R.id.homebeta_img18);
            ImageLoad.loadImage(context, imageBaseUrl,
                    ModelUtil.getString(university2, "smallimg"), itemImg);
            helper.setText(R.id.homebeta_university_cotent2,
                    String.format("%s %s", ModelUtil.getString(university2, "doctorname"), ModelUtil.getString(university2, "title")));
            helper.setText(R.id.homebeta_university_hospital2, String.format("%s", ModelUtil.getString(university2, "hospital")));
            helper.getView(R.id.homebeta_img18_layout).setTag(university2);
            helper.addOnClickListener(R.id.homebeta_img18_layout);
        }
    }

    /**
     * Converts the array into rows and keeps the base URL used by every later bind.
     */
    public void setUniversities(JSONArray data, String baseUrl) {
        setNewData(ModelUtil.toList(data));
        imageBaseUrl = baseUrl;
    }
}
