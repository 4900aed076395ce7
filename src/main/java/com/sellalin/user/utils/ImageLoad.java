/*
 * Loads an image path into an ImageView through Glide, with a white placeholder and center
 * cropping.
 */
package com.sellalin.user.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sellalin.user.R;

public class ImageLoad {
    /**
     * Built once in the static block and shared by every loadImage call.
     */
    private static RequestOptions requestOptions;
    static {
        requestOptions = RequestOptions.placeholderOf(R.color.white).centerCrop();
    }

    public static void loadImage(Context context , String path , ImageView imageView) {
        Glide.with(context).load(path)
                .apply(requestOptions)
                .into(imageView);
    }
}
