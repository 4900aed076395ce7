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

    private static RequestOptions requestOptions = RequestOptions
            .I0(R.color.white)
            .d();

    /**
     * 加载图片
     *
     * @param context
     * @param imgUrl
     * @param imgView
     */
    public static void loadImage(Context context, String imgUrl, ImageView imgView) {

        Glide.D(context)
                .load(imgUrl)
                .a(requestOptions)
                .x(imgView);
    }
}
