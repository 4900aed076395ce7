/*
 * Builds a horizontal strip with one text view and top icon per registered item, and forwards a
 * tap to the single listener that the owning layout sets.
 */
package com.sellalin.user.hx.modules.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalin.user.hx.modules.chat.interfaces.IChatExtendMenu;

/**
 * A row of icon items under the input; a click hands the item's id to the listener.
 */
public class EaseChatExtendMenu extends LinearLayout implements IChatExtendMenu {
    private OnItemClickListener listener;

    public EaseChatExtendMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void registerMenuItem(int nameRes, int drawableRes, int itemId, Object extra) {
        TextView item = new TextView(getContext());
        // The item id is also the view id, so findViewById with it finds the item; registering an
        // id twice adds two views.
        item.setId(itemId);
        item.setTag(extra);
        item.setText(nameRes);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        // The listener is read at click time, so items registered before setOnItemClickListener
        // still report.
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(itemId, v);
            }
        });
        // Width 0 with weight 1 splits the row equally among all items.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public void clear() {
        removeAllViews();
    }

    interface OnItemClickListener {
        void onItemClick(int itemId, View view);
    }
}
