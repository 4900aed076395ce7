/*
 * Puts a RecyclerView inside a frame. The caller must supply a layout manager and a snap helper,
 * then call setup with a config and an adapter. current holds the page that auto-play moves on
 * from. It changes on each timed step and when a user scroll settles on a snapped page. The timer
 * is posted on setup, and it is stopped on detach and restarted on attach.
 */
package com.sellalin.user.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * A row of pages in a RecyclerView that snaps to one page and, when the config asks for it, moves
 * on by itself every interval, wrapping from the last page to the first when infinite.
 */
public class BannerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private SnapHelper snapHelper;
    private BannerConfig config;
    private int current;

    /**
     * Posts itself again only after moving. So without infinite, play stops at the last page: with
     * 3 pages it goes 0→1→2 and then stops because 2 < 2 is false. With infinite, the modulo wraps
     * 2 to 0.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1 && (config.infinite || current < count - 1)) {
                current = (current + 1) % count;
                recyclerView.smoothScrollToPosition(current);
                postDelayed(this, config.interval);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // When a drag or fling settles, current takes the snapped page, so the next timed
                // step starts from where the user left off. This needs a snap helper.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snapHelper != null
                        && snapHelper.findSnapView(rv.getLayoutManager()) != null) {
                    current = rv.getLayoutManager().getPosition(snapHelper.findSnapView(rv.getLayoutManager()));
                }
            }
        });
    }

    /**
     * The RecyclerView shows nothing until a layout manager is set.
     */
    public void setLayoutManager(ScaleBannerLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setSnapHelper(BannerSnapHelper helper) {
        if (snapHelper != null) {
            // The old helper is detached first, because attaching a snap helper to a RecyclerView
            // that already has a fling listener throws IllegalStateException.
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = helper;
        helper.attachToRecyclerView(recyclerView);
    }

    public void setup(BannerConfig config, RecyclerView.Adapter<?> adapter) {
        this.config = config;
        // Removing any pending step first keeps repeated setup calls from running two timers at
        // once.
        removeCallbacks(autoPlay);
        recyclerView.setAdapter(adapter);
        // startIndex is used as given, with no check against the adapter's item count.
        current = config.startIndex;
        recyclerView.scrollToPosition(current);
        if (config.autoPlay) {
            postDelayed(autoPlay, config.interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a reattach from leaving two timers running.
        removeCallbacks(autoPlay);
        if (config != null && config.autoPlay) {
            postDelayed(autoPlay, config.interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it does not keep posting while the view is off screen.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
