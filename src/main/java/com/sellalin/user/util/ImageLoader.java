/*
 * Loads an image URL into an ImageView with Glide, using one shared set of request options.
 */
package com.sellalin.user.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sellalin.user.R;

/**
 * ImageLoader 工具类
 */
public class ImageLoader {

    /**
     * Shared by every load: a white placeholder shows while loading, and center-crop scaling fills
     * the view.
     */
    private static RequestOptions requestOptions = RequestOptions
            .placeholderOf(R.color.white)
            .centerCrop();

    /**
     * 加载图片
     *
     * @param context
     * @param imgUrl
     * @param imgView
     */
    public static void loadImage(Context context, String imgUrl, ImageView imgView) {

        Glide.with(context)
                .load(imgUrl)
                .apply(requestOptions)
                .into(imgView);
    }
}
