package com.sellalin.user.view.banner;

/**
 * Settings of a BannerView: first page, indicator, auto play with its interval in ms, and whether
 * the last page wraps round to the first.
 */
public class BannerConfig {
    int startIndex;
    boolean showIndicator = true;
    boolean autoPlay;
    boolean infinite;
    long interval = 3000;

    public BannerConfig setStartIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    public BannerConfig setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public BannerConfig setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerConfig setInfinite(boolean infinite) {
        this.infinite = infinite;
        return this;
    }

    public BannerConfig setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
