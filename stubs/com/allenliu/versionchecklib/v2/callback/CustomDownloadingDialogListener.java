// Stand-in for CheckVersionLib (com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener):
// makes the app's own dialog shown while the update downloads, and updates its progress (0-100).
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomDownloadingDialogListener {
    Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle);

    void updateUI(Dialog dialog, int progress, UIData versionBundle);
}
