/*
 * A fluent builder: the setters store the items, the text colour resource, the animation style and
 * the listener, and each call to show builds a new dialog from them. Each item becomes a centred
 * TextView in a vertical list. Tapping one dismisses the dialog, then reports the item's index to
 * the listener.
 */
package com.sellalin.user.common.dialog.select;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalin.user.hx.base.BaseActivity;

/**
 * A dialog at the bottom of the screen listing items; a tap closes it and reports the item's
 * position.
 */
public class SelectDialogBuilder {
    private final BaseActivity activity;
    /**
     * Empty by default, so show with no items opens an empty dialog; setItems(null) would make
     * show throw on items.length.
     */
    private String[] items = new String[0];
    private int textColor;
    private int animationStyle;
    private OnSelectItemClickListener listener;

    public SelectDialogBuilder(BaseActivity activity) {
        this.activity = activity;
    }

    public SelectDialogBuilder setItems(String[] items) {
        this.items = items;
        return this;
    }

    public SelectDialogBuilder setTextColor(int colorRes) {
        this.textColor = colorRes;
        return this;
    }

    public SelectDialogBuilder setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    public SelectDialogBuilder setOnItemClickListener(OnSelectItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        Dialog dialog = new Dialog(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.length; i++) {
            // Copied into a final local for the click lambda, because the loop counter is not
            // effectively final.
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 40, 0, 40);
            // A value of 0 means no colour was set; otherwise it is a colour resource id, looked
            // up on each show.
            if (textColor != 0) {
                item.setTextColor(activity.getResources().getColor(textColor));
            }
            item.setOnClickListener(v -> {
                // Dismissed before the listener runs, so the dialog closes even when no listener
                // is set.
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            });
            list.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setContentView(list);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // A value of 0 keeps the dialog theme's default window animation.
        if (animationStyle != 0) {
            dialog.getWindow().setWindowAnimations(animationStyle);
        }
        dialog.show();
        return dialog;
    }
}
