package com.sellalin.user.util;

import android.graphics.Bitmap;

/**
 * The WeChat Moments share of utils.ShareUtil under the name the needs and records screens use.
 */
public class ShareUtil extends com.sellalin.user.utils.ShareUtil {

    public static void shareToWechatMoments(String title, String webpageUrl, String description, Bitmap bitmap) {
        shareWXM(title, webpageUrl, description, bitmap);
    }
}
