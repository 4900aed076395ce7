package com.sellalin.user.view.banner;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Stops a fling on one whole page, centred.
 */
public class BannerSnapHelper extends PagerSnapHelper {
}
