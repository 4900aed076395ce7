package com.sellalin.user.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sellalin.user.callback.Callback2;

/**
 * A text view that shows at most three lines. When its text is cut off there, a tap on it calls
 * the expand listener, which shows the whole text elsewhere.
 */
public class ExtendTextView extends TextView {
    private static final int MAX_LINES = 3;
    private Callback2 onExpandClickListener;

    public ExtendTextView(Context context) {
        this(context, null);
    }

    public ExtendTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(MAX_LINES);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExpandClickListener != null && isCutOff()) {
                    onExpandClickListener.invoke();
                }
            }
        });
    }

    public void setOnExpandClickListener(Callback2 listener) {
        this.onExpandClickListener = listener;
    }

    private boolean isCutOff() {
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() == 0) {
            return false;
        }
        return layout.getLineCount() > MAX_LINES || layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
    }
}
