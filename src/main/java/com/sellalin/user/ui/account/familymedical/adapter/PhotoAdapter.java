/*
 * Shows each image address in its list in a row's iv_photo view, loaded by Glide with a
 * RoundedCornersTransform built from 7.
 */
package com.sellalin.user.ui.account.familymedical.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.iv_photo);


        // Glide.with(imageView) ties the request to this view, so a reused row's earlier load is
        // replaced by this one.
        Glide.with(imageView).load(item).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(7))).into(imageView);
    }
}
