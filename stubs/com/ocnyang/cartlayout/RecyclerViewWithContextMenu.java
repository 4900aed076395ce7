// Stand-in for CartLayout (com.ocnyang.cartlayout.RecyclerViewWithContextMenu): a RecyclerView
// whose rows open the context menu registered for it on a long press, the menu info telling which
// adapter position was pressed.
package com.ocnyang.cartlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewWithContextMenu extends RecyclerView {
    private final RecyclerViewContextInfo contextInfo = new RecyclerViewContextInfo();

    public RecyclerViewWithContextMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewWithContextMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        child.setLongClickable(true);
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        View row = findContainingItemView(originalView);
        contextInfo.position = row == null ? -1 : getChildAdapterPosition(row);
        return super.showContextMenuForChild(originalView);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return contextInfo;
    }

    public static class RecyclerViewContextInfo implements ContextMenu.ContextMenuInfo {
        private int position = -1;

        public int getPosition() {
            return position;
        }
    }
}
