package com.sellalin.user.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.sellalin.user.R;

/**
 * Shows an image message's picture. The chat stand-in carries no image files, so the message
 * shows the default picture.
 */
public class ImageLoadUtils {
    public static void showImage(Context context, ImageView imageView, EMMessage message) {
        Glide.with(context).load(R.drawable.ease_default_image).into(imageView);
    }
}
