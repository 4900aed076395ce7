/*
 * Loads the picker's images with Glide, and also listens to activity lifecycle callbacks. Of those
 * callbacks, only resume does any work: it puts this instance into the picker's static engine slot
 * when that slot is empty. The engine must be registered with the application's lifecycle
 * callbacks for that to happen.
 */
package com.sellalin.user.view.imageload;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The photo picker draws its thumbnails through an image loader that its caller hands in, and it
 * drops that loader each time it closes. This one loads with Glide and is handed to the picker
 * again whenever a screen comes to the front, so every gallery or camera pick finds it.
 */
public class PickerImageEngine implements ImageEngine, Application.ActivityLifecycleCallbacks {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Plain load into the view with Glide's defaults.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // Loads as a Bitmap so the same decoded image can go both to the ImageView and to the
        // long-image view.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // The parent shows the placeholder before the callback reports that loading has
                // started.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // On failure the loading state is hidden, so the picker does not wait
                // indefinitely.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                // A null bitmap changes nothing, and the loading state stays as it was.
                if (resource == null) {
                    return;
                }
                if (callback != null) {
                    callback.onHideLoading();
                }
                imageView.setImageBitmap(resource);
                if (longImageView != null) {
                    // The long-image view gets the same bitmap through ImageSource.cachedBitmap,
                    // so it is not decoded a second time.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // centerCrop fills the folder cover's cell without distortion.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells are cropped the same way so every thumbnail fills its cell.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only an empty slot is filled, so an engine already set by another caller is kept.
        if (PictureSelectionConfig.imageEngine == null) {
            PictureSelectionConfig.imageEngine = this;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
