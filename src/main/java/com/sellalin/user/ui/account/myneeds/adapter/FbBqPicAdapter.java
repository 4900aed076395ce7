/*
 * Shows each string of the list as an image loaded by Glide with RoundedCornerCenterCrop(8)
 * applied.
 */
package com.sellalin.user.ui.account.myneeds.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.List;

public class FbBqPicAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public FbBqPicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView iv_bq_pic =  helper.getView(R.id.iv_bq_pic);
        // The character class matches the double-quote character, so every quote is stripped
        // before loading; a value stored as "a.png" with its quotes loads a.png. A null item
        // throws here.
        Glide.with(iv_bq_pic).load(item.replaceAll("[\"\"]","")).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bq_pic);
    }
}
