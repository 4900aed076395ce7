/*
 * Lays out three centered cells of at least 40dp in a row, minus, count and plus, and sends both
 * buttons through change, which applies the lower bound and then notifies. setQuantitySelected
 * sets the count without notifying, so it suits the first value. quantity and minQuantity both
 * start at 0, and there is no upper bound.
 */
package com.sellalin.user.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A count between "−" and "+": it never goes under the minimum, and each change is reported to
 * the listener.
 */
public class QuantityPicker extends LinearLayout {

    public interface OnQuantityChangeListener {
        void onQuantityChanged(int newQuantity);
    }

    private final TextView minus;
    private final TextView count;
    private final TextView plus;
    private int quantity;
    private int minQuantity;
    private OnQuantityChangeListener listener;

    public QuantityPicker(Context context) {
        this(context, null);
    }

    public QuantityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minus = cell("−");
        count = cell("0");
        plus = cell("+");
        minus.setOnClickListener(v -> change(quantity - 1));
        plus.setOnClickListener(v -> change(quantity + 1));
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        view.setMinWidth((int) (40 * density));
        view.setMinHeight((int) (40 * density));
        int padding = (int) (8 * density);
        view.setPadding(padding, padding, padding, padding);
        addView(view);
        return view;
    }

    private void change(int value) {
        // A step below the minimum is dropped: with a minimum of 1 and a count of 1, − does
        // nothing and the listener is not called.
        if (value < minQuantity || value == quantity) {
            return;
        }
        setQuantitySelected(value);
        if (listener != null) {
            // Called after the text is updated, so the listener runs with the new count already on
            // screen.
            listener.onQuantityChanged(quantity);
        }
    }

    /**
     * Neither checks the minimum nor calls the listener; only the value and the text change.
     */
    public void setQuantitySelected(int quantity) {
        this.quantity = quantity;
        count.setText(String.valueOf(quantity));
    }

    public void setMinQuantity(int minQuantity) {
        // A count already below the new minimum stays as it is; only later − taps are refused.
        this.minQuantity = minQuantity;
    }

    /** "bold" shows the count in bold, anything else in the normal style. */
    public void setTextStyle(String style) {
        count.setTypeface(Typeface.DEFAULT, "bold".equals(style) ? Typeface.BOLD : Typeface.NORMAL);
    }

    /** Whether "−" and "+" change the count. */
    public void setQuantityPicker(boolean enabled) {
        // Disabled cells get no clicks, so change is never reached, but the count can still be set
        // in code.
        minus.setEnabled(enabled);
        plus.setEnabled(enabled);
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        this.listener = listener;
    }
}
