/*
 * A ViewPager whose adapter builds an ImageView for each entry of items, with the picture at
 * images of the same index, and rebuilds every page when setItems replaces both lists. Auto-play
 * is a runnable on a main-thread handler: once started, it moves one page forward and posts itself
 * again until stopAutoPlay removes it. The playing flag stops the timer from being started twice.
 */
package com.sellalin.user.view.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellalin.user.R;
import com.sellalin.user.view.imageload.ImageLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of pictures that turns to the next one every few seconds while it plays; a tap hands
 * the picture's item to the listener.
 */
public class Banner extends ViewPager {
    private static final long INTERVAL = 3000;

    /**
     * Posting on the main looper lets the runnable change the pager directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> items = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private String imageBaseUrl;
    private OnItemClickListener listener;
    private boolean playing;

    /**
     * Reposts whenever it runs, so with 0 or 1 items it only waits. With 3 items on page 2, (2 +
     * 1) % 3 = 0 wraps to the first page.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % items.size(), true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter reads the items and images lists directly, so they must be changed only
        // through setItems.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // images is read at the same index as items, so it must have at least as many
                // entries as items.
                ImageLoad.loadImage(container.getContext(), imageBaseUrl, images.get(position), R.drawable.v1_tile, image);
                image.setOnClickListener(v -> {
                    if (listener != null) {
                        // position is the page's index when it was built, which stays valid
                        // because every data change rebuilds all pages.
                        listener.onItemClick(Banner.this, items.get(position), v, position);
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so no
                // page keeps an old picture after setItems.
                return POSITION_NONE;
            }
        });
    }

    /** Shows these items, each with its picture (a path under imageBaseUrl), from the first. */
    public void setItems(List<?> newItems, List<String> newImages, String imageBaseUrl) {
        items.clear();
        items.addAll(newItems);
        images.clear();
        images.addAll(newImages);
        this.imageBaseUrl = imageBaseUrl;
        // Both lists are replaced before the adapter is told, so getCount and the pages see
        // matching data.
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0, false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void startAutoPlay() {
        // The flag prevents a second post, which would move the pages twice as often.
        if (!playing) {
            playing = true;
            handler.postDelayed(next, INTERVAL);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(next);
    }

    public interface OnItemClickListener {
        void onItemClick(Banner banner, Object item, View view, int position);
    }
}
