/*
 * Clips the drawn image to the largest circle that fits centered in the view, then strokes a ring
 * on top when the border width is above 0. The border paint starts white, and each setter updates
 * the paint and calls invalidate so that the next onDraw uses the new value.
 */
package com.sellalin.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its picture in a circle, with an optional border.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The smaller half-side: a 200x100 view gets a circle of radius 50 centered at (100, 50).
        float radius = Math.min(cx, cy);
        path.reset();
        path.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        // Only super.onDraw, the image, is clipped; restore() lifts the clip before the border is
        // drawn.
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // The stroke is centered on its circle, so pulling the radius in by half the width
            // keeps the ring inside the image circle: width 4 on radius 50 strokes at 48 and
            // covers 46 to 50.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
