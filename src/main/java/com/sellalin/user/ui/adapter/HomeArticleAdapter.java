/*
 * Shows home-screen articles, each row with a rounded picture and the "title" text. setArticles
 * replaces the rows and stores a base URL. convert hands that base URL to ImageLoad together with
 * each item's "articlepic" path.
 */
package com.sellalin.user.ui.adapter;

import android.content.Context;

import com.sellalin.user.R;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.view.imageload.ImageLoad;
import com.sellalin.user.view.radiusimageview.RadiusImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeArticleAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    private Context context;
    /**
     * Null until setArticles runs; every bind passes it to ImageLoad alongside the picture path.
     */
    private String imageBaseUrl;


    public HomeArticleAdapter(Context mcontext) {
        super(R.layout.activity_homearticle_item);
        this.context = mcontext;

    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        RadiusImageView itemImg = (RadiusImageView) helper.getView(R.id.item_img);
        ImageLoad.loadImage(context, imageBaseUrl, ModelUtil.getString(item, "articlepic"), itemImg);
        helper.setText(R.id.item_title, ModelUtil.getString(item, "title"));
    }

    /**
     * Stores the base URL in the same call as the rows, so every later bind of these rows uses it.
     */
    public void setArticles(JSONArray data, String baseUrl) {
        setNewData(ModelUtil.toList(data));
        imageBaseUrl = baseUrl;
    }

}
