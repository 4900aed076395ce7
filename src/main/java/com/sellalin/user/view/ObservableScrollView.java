/*
 * Reports each scroll change through onScrolling and finds the stop by debounce: every change
 * moves stopCheck to STOP_DELAY ms later, so onScrollStop only runs once 100 ms have passed with
 * no change. While no listener is set, nothing is reported and no stop check is scheduled.
 */
package com.sellalin.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that reports each scroll step and, once no step has come for a short while, the
 * end of the scroll.
 */
public class ObservableScrollView extends ScrollView {
    private static final long STOP_DELAY = 100;
    private ScrollStatusListener scrollStatusListener;
    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            // The listener may have been cleared after this check was posted.
            if (scrollStatusListener != null) {
                scrollStatusListener.onScrollStop();
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStatusListener(ScrollStatusListener listener) {
        this.scrollStatusListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollStatusListener != null) {
            scrollStatusListener.onScrolling();
            // Removing the pending check first keeps only one queued: changes at 0, 40 and 90 ms
            // lead to a single onScrollStop near 190 ms.
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, STOP_DELAY);
        }
    }

    public interface ScrollStatusListener {
        void onScrolling();

        void onScrollStop();
    }
}
