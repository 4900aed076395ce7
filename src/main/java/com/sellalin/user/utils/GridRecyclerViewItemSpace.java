package com.sellalin.user.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerViewItemSpace extends RecyclerView.ItemDecoration {

    private int spanCount;//网格view的列数
    private int spacing;//view间距
    private boolean includeEdge;//是否包含边界

    public GridRecyclerViewItemSpace(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Column index from the adapter position; spanCount must be non-zero.
        int column = position % spanCount;
        //item左间隔根据列的位置设置
        if (includeEdge) {
            // With edges, the left inset shrinks across a row, e.g. spacing 30 and spanCount 3
            // give 30, 20, 10. The right, top and bottom insets are set as well.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }

    }
}
