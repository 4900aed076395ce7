// Stand-in for CheckVersionLib (com.allenliu.versionchecklib.v2.builder.DownloadBuilder): shows the
// app's version dialog; its view with the id "versionchecklib_version_dialog_commit" starts the
// download, which is handed to the system DownloadManager while the app's downloading dialog shows
// the progress; the finished APK is handed to the package installer. Cancelling the version dialog
// of a forced update (one with a ForceUpdateListener) calls that listener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;

public class DownloadBuilder {
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private final UIData uiData;
    private boolean forceRedownload;
    private ForceUpdateListener forceUpdateListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /** True: download again even if the APK of this URL is already on the device. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        customDownloadingDialogListener = listener;
        return this;
    }

    public void executeMission(Context context) {
        // Without a version dialog listener, this stub starts the download at once. The library
        // shows its own default version dialog first.
        if (customVersionDialogListener == null) {
            download(context);
            return;
        }
        Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        int commitId = context.getResources().getIdentifier("versionchecklib_version_dialog_commit", "id", context.getPackageName());
        // Only the commit view gets a click listener here. A view with the library's cancel id,
        // versionchecklib_version_dialog_cancel, gets none in this stub, whereas the library
        // dismisses the dialog from it.
        View commit = commitId == 0 ? null : dialog.findViewById(commitId);
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                download(context);
            });
        }
        if (forceUpdateListener != null) {
            dialog.setCancelable(false);
            dialog.setOnCancelListener(d -> forceUpdateListener.onShouldForceUpdate());
        }
        dialog.show();
    }

    private void download(Context context) {
        String url = uiData.getDownloadUrl();
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || !name.endsWith(".apk")) name = "update.apk";
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (!forceRedownload) {
            Cursor done = manager.query(new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL));
            while (done != null && done.moveToNext()) {
                if (url.equals(done.getString(done.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))) {
                    long id = done.getLong(done.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                    done.close();
                    install(context, manager.getUriForDownloadedFile(id));
                    return;
                }
            }
            if (done != null) done.close();
        }
        new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name).delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(uiData.getTitle())
                .setMimeType(APK_TYPE)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
        long id = manager.enqueue(request);
        // Without a downloading dialog listener, no progress dialog shows here. The library falls
        // back to its own default downloading dialog.
        Dialog dialog = customDownloadingDialogListener == null ? null
                : customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
        if (dialog != null) {
            dialog.setCancelable(forceUpdateListener == null);
            dialog.show();
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                int status = DownloadManager.STATUS_FAILED;
                int progress = 0;
                Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                        long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        progress = total > 0 ? (int) (done * 100 / total) : 0;
                    }
                    cursor.close();
                }
                if (dialog != null) customDownloadingDialogListener.updateUI(dialog, progress, uiData);
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    if (dialog != null) dialog.dismiss();
                    if (status == DownloadManager.STATUS_SUCCESSFUL) install(context, manager.getUriForDownloadedFile(id));
                } else {
                    handler.postDelayed(this, 500);
                }
            }
        });
    }

    private static void install(Context context, Uri apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apk, APK_TYPE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
