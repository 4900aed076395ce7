/*
 * startDownload fixes the target file name from the current version name, shows one progress
 * dialog and enqueues the request on a worker thread. enqueueDownload then registers a
 * ContentObserver whose onChange re-queries the row for downloadId and updates the dialog. A
 * failed or successful status closes the dialog and unregisters the observer. Success on 7.0 and
 * newer finishes all activities and calls installApk, which starts the installer only after a
 * signature check and then ends the process.
 */
package com.sellalin.user.utils;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import androidx.core.content.FileProvider;

import com.sellalin.user.app.BaseApp;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Downloads an APK through the system DownloadManager behind a non-cancelable progress dialog. On
 * Android 7.0 and newer it installs once the download completes.
 */
public class ApkDownloadUtil {

    private ProgressDialog progressDialog;
    private Context context;
    /**
     * DownloadManager.enqueue returns this id and the observer filters its queries by it; it stays
     * 0 until the background task has enqueued the request.
     */
    private long downloadId = 0;
    /**
     * Set by startDownload and read again by enqueueDownload, the observer and installApk to
     * rebuild the same path, so installApk on 7.0 and newer depends on startDownload having run on
     * this instance.
     */
    private String apkFileName;
    private String downloadUrl;
    /**
     * Registered with notifyForDescendants true, so a change to any download row under this URI
     * triggers onChange, not only this download's row.
     */
    private static final Uri downloadsUri = Uri.parse("content://downloads/my_downloads");

    public ApkDownloadUtil(Context context) {
        this.context = context;
    }

    public void startDownload(String url) {
        downloadUrl = url;
        //字符串末尾为版本号
        apkFileName = "sellalin_user_" + DeviceUtil.getVersionName(context).replaceAll("\\.", "_");
        // The dialog is created and shown only on the first call; a later call on the same
        // instance reuses the field and does not call show() again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("版本升级");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("正在下载安装包，请稍候...");
            progressDialog.setProgress(0);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        // Each call makes a new cached pool, and the request is built and enqueued off the calling
        // thread.
        Executors.newCachedThreadPool().execute(new DownLoadTask());
    }

    private class DownLoadTask implements Runnable {
        @Override
        public void run() {
            enqueueDownload();
        }
    }

    private void enqueueDownload() {
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setDestinationUri(Uri.fromFile(new File(FileUtil.getApkFilePath(apkFileName))));
        request.setTitle("示例应用");
        request.setMimeType("application/vnd.android.package-archive");
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);// 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.allowScanningByMediaScanner();
        // 在系统下载管理界面中显示
        request.setVisibleInDownloadsUi(true);
        downloadId = downloadManager.enqueue(request);
        SPUtils.saveDownloadId(context, downloadId);
        //downloadId为系统标识该任务的ID
        DownloadChangeObserver downloadObserver = new DownloadChangeObserver(null);
        // With a null Handler, onChange runs on the thread that delivers the notification instead
        // of being posted to a looper.
        context.getContentResolver().registerContentObserver(downloadsUri, true, downloadObserver);
    }

    /**
     * Re-reads the single download row on each change notification and mirrors its byte counts
     * into the dialog until the download ends.
     */
    private class DownloadChangeObserver extends ContentObserver {

        private DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).query(query);
            try {
                if (c != null && c.moveToFirst()) {
                    int totalIdx = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    int downloadIdx = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    int total = c.getInt(totalIdx);
                    int download = c.getInt(downloadIdx);
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // Percent of bytes received, e.g. 2,500,000 of 10,000,000 gives 25. Rounding makes
                    // 99.5% and above show as 100; completion is taken from the download status.
                    int progress = Math.round((float) download / total * 100);
                    progressDialog.setProgress(progress);
                    // Unregistering on a terminal status stops further queries; a failed download
                    // only closes the dialog, with no retry or message here.
                    if (status == DownloadManager.STATUS_FAILED) {
                        progressDialog.dismiss();
                        context.getContentResolver().unregisterContentObserver(this);
                    } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        progressDialog.dismiss();
                        context.getContentResolver().unregisterContentObserver(this);
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            BaseApp base=(BaseApp)context.getApplicationContext();
                            base.finishAllActivities();
                            installApk(Uri.fromFile(new File(FileUtil.getApkFilePath(apkFileName))));
                        }
                    }
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
    }

    /**
     * On 7.0 and newer the path is rebuilt from apkFileName and shared through FileProvider
     * authority "com.sellalin.user.file", and uri is ignored. Below 7.0, uri is used directly.
     */
    public void installApk(Uri uri) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        File apkFile;
        //（Build.VERSION.SDK_INT >= Build.VERSION_CODES.N）兼容7.0
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Read permission on the content URI lets the installer open a file exposed only
            // through FileProvider.
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //将uri分享出去7.0的时候要把uri授权出去
            apkFile = new File(FileUtil.getApkFilePath(apkFileName));
            // The authority must match a FileProvider declared in the manifest and the file must
            // lie under one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(context, "com.sellalin.user.file", apkFile);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            apkFile = new File(uri.getPath());
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PackageManager pManager = context.getPackageManager();
        List<ResolveInfo> list = pManager.queryIntentActivities(install, 0);
        // The installer starts only when some activity resolves the intent and the APK carries
        // this app's package name and signatures.
        if (list.size() > 0 && isSignedAsThisApp(apkFile))
            context.startActivity(install);
        // The process is ended after the check whether or not the installer was started.
        Process.killProcess(Process.myPid());
    }

    /**
     * Any missing archive or signature info gives false; a match needs the same package name and
     * signature arrays equal element by element in the same order.
     */
    private boolean isSignedAsThisApp(File apkFile) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo current = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || current.signatures == null) {
                return false;
            }
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, current.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
