package com.sellalin.user.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of CalendarList's grid: a small gap under each cell so the weeks stand apart.
 */
public class CalendarItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, (int) (2 * view.getResources().getDisplayMetrics().density));
    }
}
