/*
 * Binds a list of image URL or path strings to list items, loading each into the item's iv_photo
 * view with Glide.
 */
package com.sellalin.user.ui.account.familymedical.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.List;

public class BasicBqAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BasicBqAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.iv_photo);

        // Glide.with(imageView) ties the request to that view's lifecycle, and
        // RoundedCornerCenterCrop with 7 is applied as a bitmap transform, so the image is
        // reshaped before it is shown.
        Glide.with(imageView).load(item)
                .apply(RequestOptions.bitmapTransform( new RoundedCornerCenterCrop(7)))
                .into(imageView);
    }
}
