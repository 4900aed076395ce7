/*
 * Binds article rows that show "title", "subtitle" and "author" text plus a picture from
 * "articlepic". The picture is loaded through ImageLoad with a base URL shared by all rows.
 * setArticles replaces all rows and stores that base URL for later binds.
 */
package com.sellalin.user.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.sellalin.user.R;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.view.imageload.ImageLoad;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeBetaArticleAdapter extends
        BaseQuickAdapter<JSONObject, BaseViewHolder> {
    private Context context;
    /**
     * Written only by setArticles; it is passed unchanged to ImageLoad for every row.
     */
    private String imageBaseUrl;

    public HomeBetaArticleAdapter(Context context) {
        super(R.layout.activity_homebetaarticle_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {

        helper.setText(R.id.item_title, ModelUtil.getString(item, "title"));
        helper.setText(R.id.item_content, ModelUtil.getString(item, "subtitle"));
        helper.setText(R.id.item_author, ModelUtil.getString(item, "author"));

        // Cast only to ImageView, so item_img in the layout may be any ImageView subclass.
        ImageView itemImg = (ImageView) helper.getView(R.id.item_img);
        ImageLoad.loadImage(context, imageBaseUrl,
                ModelUtil.getString(item, "articlepic"), itemImg);

    }

    /**
     * Replaces all rows from the JSON array and keeps the base URL for the pictures.
     */
    public void setArticles(JSONArray data, String baseUrl) {
        setNewData(ModelUtil.toList(data));
        imageBaseUrl = baseUrl;
    }

}
