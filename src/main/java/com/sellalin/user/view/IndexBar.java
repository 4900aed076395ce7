/*
 * Draws the 27 entries of LETTERS in equal-height cells down the view and maps the y of each touch
 * to the cell under it. touched remembers the last reported cell, so while the finger rests or
 * slides within one cell the listener is told only once. On release or cancel touched is reset and
 * the listener's three end methods are called in turn.
 */
package com.sellalin.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical bar of the letters A-Z and #; touching or sliding over it reports the letter under
 * the finger.
 */
public class IndexBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndexBarListener listener;
    /**
     * -1 means no finger is down; every real index differs from it, so an ACTION_DOWN always
     * reports its letter.
     */
    private int touched = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(IndexBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Centers the text in cell i, and adding a third of the text size lowers the baseline
            // so the glyphs sit near mid-cell: at height 540 each cell is 20, so A's baseline is
            // 10 plus textSize/3.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // y as a fraction of the height, times 27: at height 540, y 45 gives 2.25, which is cut to
        // 2, the letter C.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Touches above or below the bar, with a negative y or a y at least the height, are
        // clamped to A or #.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != touched) {
                    touched = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                }
                // Returning true keeps the later events of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = -1;
                if (listener != null) {
                    listener.onTouchingEnd();
                    listener.onTouchReleased();
                    listener.onTouchEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
