package com.sellalin.user.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1dp gap under each cell of the calendar grid.
 */
public class CalendarItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = (int) view.getResources().getDisplayMetrics().density;
    }
}
