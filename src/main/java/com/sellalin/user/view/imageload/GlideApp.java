/*
 * Static entry points that each return Glide's RequestManager for the given context, activity,
 * fragment or view. Glide ties the requests to the lifecycle of that scope, so passing a fragment
 * or an activity lets its loads pause and clear along with it.
 */
package com.sellalin.user.view.imageload;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry to Glide's requests for the v1 screens, as Glide's generated GlideApp would be.
 */
public final class GlideApp {

    /**
     * Only the static methods are meant to be used, so there are no instances.
     */
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        // For an application context, requests follow the application's lifetime rather than a
        // screen's.
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
