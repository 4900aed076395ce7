/*
 * Reacts to the system's download-complete broadcast. When the finished download's id matches the
 * one stored through SPUtils, it finds the saved file through DownloadManager and, below Android
 * N, opens it with the package installer. getDownloadedFile is static and reads the stored id
 * itself. It returns null unless that download finished successfully and has a local URI.
 */
package com.sellalin.user.down;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.sellalin.user.utils.SPUtils;

import java.io.File;

/**
 *
 * @Title: UpdataBroadcastReceiver.java
 * @ClassName: UpdataBroadcastReceiver
 *
 */
public class UpdataBroadcastReceiver extends BroadcastReceiver {


    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        // 判断广播是否是来自于系统的下载广播
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // The extra falls back to -1 when it is absent, and broadcasts for other download ids are
        // ignored.
        if (SPUtils.getDownloadId(context)== id) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                File file = getDownloadedFile(context);
                if (file != null && file.exists()) {
                    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    // The activity is started from a receiver Context rather than an Activity, so
                    // a new task flag is required.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(install);
                }
            }
        }
    }

    public static File getDownloadedFile(Context context) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = SPUtils.getDownloadId(context);
        File file = null;
        if (id != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(id);
            // With the success filter, a pending or failed download gives an empty cursor, and the
            // method returns null.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = downloadManager.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String filename = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(filename)) {
                        file = new File(Uri.parse(filename).getPath());
                    }
                }
                cur.close();
            }
        }
        return file;
    }

}
