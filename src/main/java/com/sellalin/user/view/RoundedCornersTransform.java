/*
 * A Glide bitmap transformation that centre-crops to the requested output size and then rounds the
 * corners with a radius converted from dp to pixels. equals, hashCode and updateDiskCacheKey all
 * use the exact class and the radius, so Glide can reuse cached results only for the same
 * transformation with the same radius.
 */
package com.sellalin.user.view;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the image to the target's size from its centre and rounds its
 * corners by the given radius in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private final int radiusDp;

    public RoundedCornersTransform(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the rounded corners fall on the final visible edges rather than on
        // parts the crop would cut away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Converts dp to pixels using the system density and rounds to nearest. For example, 5 dp
        // at density 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14 px.
        int radius = (int) (radiusDp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // The classes are compared exactly, so two subclasses with the same radius are not equal
        // and do not share cached results.
        return o != null && o.getClass() == getClass() && ((RoundedCornersTransform) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the class name followed by the radius, the same two values equals
        // compares.
        messageDigest.update((getClass().getName() + radiusDp).getBytes(StandardCharsets.UTF_8));
    }
}
