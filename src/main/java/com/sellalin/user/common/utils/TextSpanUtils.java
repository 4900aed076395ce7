package com.sellalin.user.common.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.util.Linkify;

/**
 * Turns a message text into a spannable with its web links and phone numbers made clickable.
 */
public class TextSpanUtils {
    public static Spannable getSpannable(Context context, String text) {
        Spannable span = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(span, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        return span;
    }
}
