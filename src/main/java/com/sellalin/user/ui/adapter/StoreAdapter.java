/*
 * Binds StoreShopBean entries to store rows. convert writes the name, province and address, then
 * loads the store picture as a bitmap from a fixed host plus the bean's picture path. The Glide
 * request options set caching, one placeholder for both loading and failure, center cropping and a
 * 480 by 450 target size, and a rounded-corner transform is then applied on top.
 */
package com.sellalin.user.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.StoreShopBean;

import java.util.List;

public class StoreAdapter extends BaseQuickAdapter<StoreShopBean, BaseViewHolder> {

    public StoreAdapter(int layoutResId, List<StoreShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreShopBean bean) {
        TextView tvStoreName = helper.getView(R.id.tv_store_name);
        TextView tvStoreCity = helper.getView(R.id.tv_store_city);
        TextView tvStoreAddress = helper.getView(R.id.tv_store_address);
        ImageView ivStore = helper.getView(R.id.store_image);
        tvStoreName.setText(bean.name);
        tvStoreCity.setText(bean.province);
        tvStoreAddress.setText(bean.address);

        // DiskCacheStrategy.ALL caches both the original download and the resized result, so
        // rebinding a recycled row can reuse the scaled bitmap instead of fetching and decoding it
        // again.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder)
                .centerCrop()
                .error(R.drawable.image_placeholder)
                .override(480, 450);
        // asBitmap is needed because BitmapImageViewTarget expects a Bitmap resource.
        Glide.with(mContext).asBitmap().load("https://resource.medical-app.example/" + bean.picture).apply(options)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                .into(new BitmapImageViewTarget(ivStore));
    }
}
