package com.sellalin.user.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round image view with a border of CircleImageView, under the name of the profile screens.
 */
public class CircularImageView extends CircleImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
