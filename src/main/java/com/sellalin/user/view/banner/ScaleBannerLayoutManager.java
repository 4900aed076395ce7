package com.sellalin.user.view.banner;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the pages out in a row and shrinks each one by how far it stands from the centre, so the
 * side pages show smaller beside the current one.
 */
public class ScaleBannerLayoutManager extends LinearLayoutManager {
    private static final float MIN_SCALE = 0.85f;

    public ScaleBannerLayoutManager() {
        super(null, HORIZONTAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float distance = Math.min(1f, Math.abs(center - childCenter) / Math.max(1, getWidth()));
            float scale = 1f - (1f - MIN_SCALE) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
