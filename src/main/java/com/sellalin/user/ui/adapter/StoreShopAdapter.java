/*
 * Fills one store row from a StoreShopBean, setting the name, province and address text and
 * loading the store picture with Glide into the row's image view.
 */
package com.sellalin.user.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.StoreShopBean;

import java.util.List;

public class StoreShopAdapter extends BaseQuickAdapter<StoreShopBean, BaseViewHolder> {


    public StoreShopAdapter(int layoutResId, @Nullable List<StoreShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreShopBean item) {
        TextView tvStoreName = helper.getView(R.id.tv_store_name);
        TextView tvStoreCity = helper.getView(R.id.tv_store_city);
        TextView tvStoreAddress = helper.getView(R.id.tv_store_address);

        final ImageView storeImage = helper.getView(R.id.store_image);

        tvStoreName.setText(item.name);
        tvStoreCity.setText(item.province);
        tvStoreAddress.setText(item.address);

        // Caches with DiskCacheStrategy.ALL and shows the same placeholder drawable while loading
        // and after a failed load.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder)
                .centerCrop()
                .error(R.drawable.image_placeholder);


        // Loads a bitmap from the resource base URL joined with the picture path, with 8-pixel
        // rounded corners, at an override size of 480 by 450 pixels.
        Glide.with(mContext)
                .asBitmap()
                .load("https://resource.example/" + item.picture)
                .apply(options)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                .apply(RequestOptions.overrideOf(480, 450))
                .into(new BitmapImageViewTarget(storeImage));
    }
}
