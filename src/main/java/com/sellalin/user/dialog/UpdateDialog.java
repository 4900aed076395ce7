package com.sellalin.user.dialog;

import android.content.Context;

/**
 * The centred dialog of CustomDialog(context, theme, layout), under the name of the update and
 * notice dialogs.
 */
public class UpdateDialog extends CustomDialog {

    public UpdateDialog(Context context, int themeResId, int layout) {
        super(context, themeResId, layout);
    }
}
