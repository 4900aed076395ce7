package com.sellalin.user.ui.dialog;

import android.content.Context;

import com.sellalin.user.dialog2.LoadingManager;

/**
 * The loading dialog of dialog2.LoadingManager under the name that the v1 presenters use.
 */
public class LoadingDialogManager extends LoadingManager {

    public LoadingDialogManager(Context context) {
        super(context);
    }

    public static LoadingDialogManager create(Context context) {
        return new LoadingDialogManager(context);
    }
}
