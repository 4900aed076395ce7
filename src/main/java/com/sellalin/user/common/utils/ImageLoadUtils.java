package com.sellalin.user.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.sellalin.user.R;

/**
 * Shows an image message's picture from its local file, the default picture until it is loaded.
 */
public class ImageLoadUtils {
    public static void showImage(Context context, ImageView imageView, EMMessage message) {
        Glide.with(context).load(((EMImageMessageBody) message.getBody()).getLocalUri())
                .placeholder(R.drawable.ease_default_image).into(imageView);
    }
}
