/*
 * Gives grid items left and right offsets so that columns are evenly spaced, optionally with the
 * same spacing at the outer edges.
 */
package com.sellalin.user.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 类说明：recyclerView 网格布局 间距
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    /**
     * @param spanCount    一行的个数
     * @param spacing      单个view左右间的距离
     * @param spacingTwoV  是否在每行最左侧和最右侧也留出间距
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean spacingTwoV) {
        this.spanCount = spanCount;
        this.spacing = spacing;//item间隔
        this.includeEdge = spacingTwoV;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // The column comes from the adapter position, so this works only when every item spans
        // exactly one column. Top and bottom offsets are left untouched.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With edges and spanCount 3, spacing 30: column 0 gets 30/10, column 1 gets 20/20 and
            // column 2 gets 10/30, so every gap and both edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            // Without edges, the same example gives 0/20, 10/10 and 20/0, so the gaps are 30 and
            // the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
    }

}
