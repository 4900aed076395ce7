package com.sellalin.user.common.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Shortens a text in the middle so that it fits maxLines lines of the given width.
 */
public class TextEllipsizeUtils {
    public static String ellipsize(TextView textView, String text, int maxLines, int width) {
        if (text == null || width <= 0) {
            return text;
        }
        return TextUtils.ellipsize(text, textView.getPaint(), (float) width * Math.max(maxLines, 1),
                TextUtils.TruncateAt.MIDDLE).toString();
    }
}
