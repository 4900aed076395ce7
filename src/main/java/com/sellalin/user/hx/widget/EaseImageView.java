/*
 * An AppCompatImageView with only the XML-inflation constructor, so it can be declared in layouts;
 * it adds no behaviour.
 */
package com.sellalin.user.hx.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Avatar image of the chat kit.
 */
public class EaseImageView extends AppCompatImageView {

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
