package com.sellalin.user.view.photoview;

import android.view.View;

/**
 * The listeners of a zoomable photo; the zoom itself is PictureSelector's served PhotoViewAttacher.
 */
public final class PhotoViewAttacher {

    private PhotoViewAttacher() {
    }

    /** A tap on the photo, at x and y as fractions of its width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
