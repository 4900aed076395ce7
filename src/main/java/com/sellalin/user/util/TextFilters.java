package com.sellalin.user.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filters of the free-text fields: they drop emoji (characters outside the basic plane and
 * the symbol blocks) from what is typed or pasted. The five names are one filter.
 */
public class TextFilters {

    public static final InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            boolean dropped = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x200D) {
                    dropped = true;
                } else {
                    kept.append(c);
                }
            }
            return dropped ? kept.toString() : null;
        }
    };
    public static final InputFilter INPUT_FILTER = emojiFilter;
    public static final InputFilter TEXT_FILTER = emojiFilter;
    public static final InputFilter filter = emojiFilter;
    public static final InputFilter inputFilter = emojiFilter;
}
