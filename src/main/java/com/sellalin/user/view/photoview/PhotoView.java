package com.sellalin.user.view.photoview;

import android.content.Context;

/**
 * A photo that zooms with two fingers and a double tap (PictureSelector's served PhotoView).
 */
public class PhotoView extends com.luck.picture.lib.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public void setOnPhotoTapListener(final PhotoViewAttacher.OnPhotoTapListener listener) {
        super.setOnPhotoTapListener((view, x, y) -> listener.onPhotoTap(view, x, y));
    }
}
