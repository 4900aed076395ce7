/*
 * The space goes on the right for a layout manager that scrolls horizontally, and at the bottom
 * otherwise.
 */
package com.sellalin.user.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space after each item but the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the space and position 4 gets none.
        if (position < state.getItemCount() - 1) {
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            // A missing layout manager counts as vertical.
            boolean horizontal = lm != null && lm.canScrollHorizontally();
            if (horizontal) {
                outRect.right = space;
            } else {
                outRect.bottom = space;
            }
        }
    }
}
