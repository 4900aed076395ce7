package com.sellalin.user.view.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.sellalin.user.view.IndexBar;
import com.sellalin.user.view.IndexBarListener;

/**
 * The letter bar of the v1 disease list: an IndexBar that shows the touched letter in a given
 * TextView while the finger is on it.
 */
public class SideBar extends IndexBar {
    private TextView textView;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /** Letters in proportion to the screen: the 12 sp of a 360 dp wide screen. */
    public void setTextSize(DisplayMetrics metrics) {
        paint.setTextSize(12 * metrics.scaledDensity * metrics.widthPixels / metrics.density / 360);
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(final OnTouchingLetterChangedListener listener) {
        setOnTouchingLetterChangedListener(new IndexBarListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                if (textView != null) {
                    textView.setText(letter);
                    textView.setVisibility(View.VISIBLE);
                }
                listener.onTouchingLetterChanged(letter);
            }

            @Override
            public void onTouchEnd() {
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
