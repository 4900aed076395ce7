/*
 * Shows photos, one per row, from a list of image address strings, loading each into the row's
 * image view through Glide with a rounded-corner transform.
 */
package com.sellalin.user.ui.account.myrecord.adapter;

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
        ImageView imgView = (ImageView) helper.getView(R.id.iv_photo);
        // Loading into the view lets Glide cancel a recycled row's earlier request before starting
        // the new one, so an old image does not land in a reused row.
        Glide.with(imgView).load(item).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(7))).into(imgView);

    }
}
