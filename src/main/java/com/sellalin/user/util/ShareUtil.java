package com.sellalin.user.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.sellalin.user.dialog.CustomDialog;

/**
 * The WeChat Moments share of utils.ShareUtil under the name the needs and records screens use.
 */
public class ShareUtil extends com.sellalin.user.utils.ShareUtil {

    public static void shareToWechatMoments(String title, String webpageUrl, String description, Bitmap bitmap) {
        shareWXM(title, webpageUrl, description, bitmap);
    }

    /** The share UI for one platform; the dialog closes when the share succeeds. */
    public static void showShareMenu(Context context, String platform, String title, String text, Bitmap bitmap, String url, CustomDialog dialog) {
        showQQShare(context, platform, title, text, bitmap, url, dialog);
    }

    /** The share UI for one platform, without SSO sign-in. */
    public static void showShareMenuNoSso(Context context, String platform, String title, String text, Bitmap bitmap, String url) {
        showWxShare(context, platform, title, text, bitmap, url);
    }
}
