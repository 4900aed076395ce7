/*
 * Binds article JSON rows to list items, showing each row's "articlepic" image, loaded against a
 * shared base URL, and its "title". setArticles replaces the list and addArticles appends to it.
 * Both store the base URL that later convert calls read.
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

public class ArticleListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    private Context context;
    private String imageBaseUrl;
    public ArticleListAdapter(Context context){
        super(R.layout.activity_articlelist_item);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, JSONObject item) {
        // imageBaseUrl holds the value from the latest setArticles or addArticles call, so it
        // stays null until one of them runs.
        ImageLoad.loadImage(context,imageBaseUrl, ModelUtil.getString(item,"articlepic"),(RadiusImageView) baseViewHolder.getView(R.id.item_img));
        baseViewHolder.setText(R.id.item_title, ModelUtil.getString(item,"title"));
    }
    public void setArticles(JSONArray allrows, String imageBaseUrl){
        setNewData(ModelUtil.toObjectList(allrows));
        // The URL is stored after the data is handed over. It is one field for all rows, so a
        // later call with a different URL also affects rows bound afterwards.
        this.imageBaseUrl = imageBaseUrl;
    }
    public void addArticles(JSONArray allrows,String imageBaseUrl){

        addData(ModelUtil.toObjectList(allrows));
        this.imageBaseUrl = imageBaseUrl;
    }
}
