package com.sellalin.user.filter;

import android.text.InputFilter;
import android.text.Spanned;

import com.sellalin.user.util.TextFilters;

/**
 * The input filter of the v1 text fields: drops emoji, as util.TextFilters does.
 */
public class EditFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return TextFilters.emojiFilter.filter(source, start, end, dest, dstart, dend);
    }
}
