/*
 * Loads an image whose address is formed by joining a domain and a path. One overload routes to
 * the superclass's three-argument loader, and the others use Glide directly. The placeholder
 * variants are aliases of one method that shows the placeholder while loading and on failure. The
 * avatar variants crop to a circle with the default user icon.
 */
package com.sellalin.user.view.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sellalin.user.R;

/**
 * Image loading of the v1 screens: the picture at domain + path, with utils.ImageLoad's options
 * or a placeholder; avatars are shown round.
 */
public class ImageLoad extends com.sellalin.user.utils.ImageLoad {

    public static void loadImage(Context context, String domain, String path, ImageView imageView) {
        // The domain and path are joined directly with no separator, so the domain must end where
        // the path begins, for example with a trailing slash.
        loadImage(context, domain + path, imageView);
    }

    public static void loadImage(Context context, String domain, String path, int placeholder, ImageView imageView) {
        // The same drawable serves as the loading and the error image, and centerCrop fills the
        // view without distortion.
        Glide.with(context).load(domain + path)
                .apply(RequestOptions.placeholderOf(placeholder).error(placeholder).centerCrop())
                .into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String domain, String path, int placeholder, ImageView imageView) {
        // Alias of the placeholder loader.
        loadImage(context, domain, path, placeholder, imageView);
    }

    public static void load(Context context, String domain, String path, int placeholder, ImageView imageView) {
        loadImage(context, domain, path, placeholder, imageView);
    }

    public static void display(Context context, String domain, String path, int placeholder, ImageView imageView) {
        loadImage(context, domain, path, placeholder, imageView);
    }

    public static void loadAvatar(Context context, String domain, String path, ImageView imageView) {
        // circleCropTransform makes the picture round, and the default user icon shows while it
        // loads and if it fails.
        Glide.with(context).load(domain + path)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.default_user_icon).error(R.drawable.default_user_icon))
                .into(imageView);
    }

    public static void loadHeadImage(Context context, String domain, String path, ImageView imageView) {
        // Alias of loadAvatar.
        loadAvatar(context, domain, path, imageView);
    }
}
