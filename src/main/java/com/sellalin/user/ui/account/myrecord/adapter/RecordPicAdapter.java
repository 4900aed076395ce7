/*
 * Shows each string item, loaded by Glide as an image source, in the row's iv_photo view. The
 * image is centre-cropped with rounded corners.
 */
package com.sellalin.user.ui.account.myrecord.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.List;

public class RecordPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecordPicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        // Calling into() on the same ImageView replaces any earlier request for that view, so a
        // recycled row does not later show the previous item's picture.
        Glide.with(ivPhoto).load(item)
                .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(7))).into(ivPhoto);
    }
}
