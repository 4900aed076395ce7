package com.sellalin.user.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The radio button of the bottom tabs; the screens watch its taps with their own touch listeners.
 */
public class DoubleClickRadioButton extends AppCompatRadioButton {

    public DoubleClickRadioButton(Context context) {
        super(context);
    }

    public DoubleClickRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
