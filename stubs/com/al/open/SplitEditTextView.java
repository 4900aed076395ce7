// Stand-in for SplitEditTextView (com.al.open.SplitEditTextView): an EditText for a code or
// password of 6 digits drawn one per box (as dots when its inputType is a password), which tells
// its OnInputListener when all 6 are typed.
package com.al.open;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SplitEditTextView extends AppCompatEditText {
    /**
     * This stub always has exactly 6 boxes and passes its XML attributes only to EditText. The
     * library instead reads its box count and look from its own view attributes.
     */
    private static final int INPUT_COUNT = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputListener onInputListener;

    public SplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(INPUT_COUNT)});
        setCursorVisible(false);
        setBackground(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onInputListener == null) return;
                onInputListener.onInputChanged(s.toString());
                if (s.length() == INPUT_COUNT) onInputListener.onInputFinished(s.toString());
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        onInputListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float gap = 6 * density;
        float box = (getWidth() - gap * (INPUT_COUNT - 1)) / INPUT_COUNT;
        float top = (getHeight() - Math.min(box, getHeight())) / 2;
        float bottom = top + Math.min(box, getHeight());
        boolean password = (getInputType() & InputType.TYPE_NUMBER_VARIATION_PASSWORD) != 0
                || (getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        paint.setTextSize(getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < INPUT_COUNT; i++) {
            float left = i * (box + gap);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(i == length ? getCurrentTextColor() : 0xFFCCCCCC);
            canvas.drawRect(left, top, left + box, bottom, paint);
            if (i >= length) continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getCurrentTextColor());
            float cx = left + box / 2, cy = (top + bottom) / 2;
            if (password) {
                canvas.drawCircle(cx, cy, 4 * density, paint);
            } else {
                canvas.drawText(text, i, i + 1, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }
}
