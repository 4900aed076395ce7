/*
 * Buffers log lines on a handler thread, prefixes them with a device header, and uploads them
 * compressed and encrypted to an analytics endpoint, keeping failed uploads in a local cache for
 * retry. log timestamps a line and posts message 10001; LogHandler appends it to its buffer and,
 * past 20480 characters, posts 10003 to upload and restart the buffer with a new header. Other
 * message codes reset the header, retry cached files, persist the buffer, or copy component files
 * into a lastComp directory. sendMessage drops messages while handler is null, so handler must be
 * assigned before logging has any effect.
 */
package com.tencent.map.geolocation.internal.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.geolocation.internal.util.Crypto;
import com.tencent.map.geolocation.internal.util.DataUtil;
import com.tencent.map.geolocation.internal.util.DeviceInfo;
import com.tencent.map.geolocation.internal.util.HandlerUtil;
import com.tencent.map.geolocation.internal.util.LogStore;
import com.tencent.map.geolocation.internal.util.Uploader;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AsyncLogger {
    /**
     * Shared zero-length result from encode for null, empty or failed input; callers treat zero
     * length as nothing to send.
     */
    private static final byte[] EMPTY = new byte[0];
    /**
     * volatile so the unlocked read in getInstance sees a fully constructed object.
     */
    private static volatile AsyncLogger instance;
    private final String TAG = "DexAsynchHandler";
    public Context appContext;
    public LogHandler handler;
    boolean ready;
    HandlerThread thread;
    /**
     * Header timestamp format, used only from buildHeader on the handler thread.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMdd-HHmmss");
    private LogStore store;
    /**
     * Per-line time prefix; log may run on any thread and SimpleDateFormat is not thread-safe, so
     * its use is synchronized on the format object.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");

    private AsyncLogger(Context paramContext) {
        // Keeps the application context rather than the given one, so the singleton does not hold
        // an activity.
        appContext = paramContext.getApplicationContext();
        store = new LogStore(appContext);
    }

    // Compresses and encrypts the data, prefixed with its 2-byte length.
    private static byte[] encode(byte[] data, String key) {
        if (data != null) {
            if (data.length == 0)
                return EMPTY;
            byte[] result = Crypto.encrypt(DataUtil.compress(data), key);
            if ((result == null) || (result.length == 0))
                return EMPTY;
            // Layout: two length bytes from DataUtil.lengthToBytes, then the ciphertext; a
            // 300-byte ciphertext gives a 302-byte array.
            byte[] returnData = new byte[result.length + 2];
            System.arraycopy(DataUtil.lengthToBytes(result.length), 0, returnData, 0, 2);
            System.arraycopy(result, 0, returnData, 2, result.length);
            return returnData;
        }
        return EMPTY;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads each creating one. The first caller's context is used; later
     * contexts are ignored.
     */
    public static AsyncLogger getInstance(Context paramContext) {
        if (instance == null)
            synchronized (AsyncLogger.class) {
                if (instance == null)
                    instance = new AsyncLogger(paramContext);
                return instance;
            }
        return instance;
    }

    /**
     * Returns true only when there is nothing to send (empty input or empty encoding); otherwise
     * it returns false whether the post succeeded, failed and was cached, or threw.
     */
    public final boolean upload(byte[] paramArrayOfByte) {
        try {
            if ((paramArrayOfByte == null) || (paramArrayOfByte.length == 0))
                return true;
            byte[] arrayOfByte = encode(paramArrayOfByte, "ENCRYPTION_KEY_PLACEHOLDER");
            if ((arrayOfByte == null) || (arrayOfByte.length == 0))
                return true;
            // A null reply counts as failure; the encoded bytes are stored as-is, so flushCached
            // can later post a cached file unchanged.
            if (Uploader.post("https://analytics.map.qq.com/tr?mllc", arrayOfByte) == null)
                store.save(arrayOfByte);
            return false;
        } catch (Throwable throwable1) {
            return false;
        }
    }

    /**
     * The upload runs on the handler thread through message 10003, not on the caller's thread.
     */
    public final void flush() {
        if (appContext == null)
            return;
        sendMessage(10003, null);
    }

    /**
     * Result is imei,model_osVersion,sdkVersion; any exception from DeviceInfo gives an empty
     * string.
     */
    public final String getDeviceSummary() {
        String s;
        String s1;
        String s2;
        String s3;
        String s4;

        try {

            s = DeviceInfo.getImei(appContext);
            s1 = DeviceInfo.getModel();
            s2 = DeviceInfo.getOsVersion();
            s3 = DeviceInfo.getSdkVersion();
            s4 = s + "," + s1 + "_" + s2 + "," + s3;
        }
        catch (Exception localException) {
            return "";
        }
        return s4;
    }

    /**
     * Returns null until getInstance(Context) has run once.
     */
    public static AsyncLogger getInstance() {
        return instance;
    }

    /**
     * Example: type GPS and msg ok at 14:05:09 give "140509,GPS,ok", which the handler appends
     * followed by "$".
     */
    public final void log(String type, String msg) {
        if (appContext == null) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        synchronized (timeFormat) {
            builder.append(timeFormat.format(new Date())).append(",");
        }
        builder.append(type).append(",").append(msg);
        sendMessage(10001, builder.toString());
    }

    /**
     * Posting with delay 0 queues the message for the handler's looper instead of running it
     * inline.
     */
    final void sendMessage(int msgType, String msgObj) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.obj = msgObj;
            message.what = msgType;
            HandlerUtil.postDelayed(handler, message, 0);
        }
    }

    /**
     * buffer is read and written only in handleMessage and its helpers, all on this handler's
     * looper, so it is not locked.
     */
    public final class LogHandler extends Handler {
        /**
         * Pending payload: a header ending in COMP$, then lines each ended by "$".
         */
        private StringBuilder buffer = new StringBuilder(1024);
        public LogHandler(Looper arg2) {
            super(arg2);
        }

        /**
         * Clears the buffer and writes LOC_CORE, timestamp, IMEI, SIM operator and the MAC address
         * with colons removed and upper-cased, so each payload starts with the device identity.
         */
        private void buildHeader() {
            buffer.setLength(0);
            buffer.append("LOC_CORE,").append(dateTimeFormat.format(new Date())).append(',')
                    .append(DeviceInfo.getImei(appContext)).append(',')
                    .append(DeviceInfo.getSimOperator(appContext)).append(',')
                    .append(DeviceInfo.getMacAddress().replaceAll(":", "").toUpperCase()).append(',')
                    .append("COMP$");
        }

        // Uploads cached "d_" files, at most paramInt of them (-1 for all).
        private void flushCached(int paramInt) {
            if (store == null)
                return;
            File localFile1 = store.cacheDir;
            if ((localFile1 == null) || (!localFile1.exists()) || (!localFile1.isDirectory()))
                return;
            File[] arrayOfFile = localFile1.listFiles();
            if ((arrayOfFile == null) || (arrayOfFile.length <= 0))
                return;
            byte[] arrayOfByte;
            // i is the file count, j the scan index, and k counts only files that pass the name
            // and age test.
            int i = arrayOfFile.length;
            int j = 0;
            int k = 0;

            while (j < i) {
                File localFile2 = arrayOfFile[j];
                // Only "d_" files qualify, and only when now minus lastModified is at most
                // 864000000 ms (10 days).
                if ((localFile2.exists()) && (localFile2.getName().startsWith("d_")) &&
                        (864000000L >= System.currentTimeMillis() - localFile2.lastModified())) {
                    k++;
                    // With paramInt 1, the second qualifying file makes k equal 2 and returns, so
                    // only the first is sent; files that fail the test are not counted.
                    if ((paramInt != -1) && (k > paramInt))
                        return;
                    arrayOfByte = AsyncLogger.LogHandler.readFile(localFile2);
                    if ((arrayOfByte != null) && (arrayOfByte.length > 0)) {
                        // A file is deleted only after a non-null reply, so failed posts are
                        // retried on a later pass. An empty read, which readFile also returns on a
                        // read error, deletes the file too.
                        if (Uploader.post("https://analytics.map.qq.com/tr?mllc", arrayOfByte) != null)
                            localFile2.delete();
                    } else if ((arrayOfByte != null) && (arrayOfByte.length == 0))
                        localFile2.delete();
                }
                j++;
            }
        }

        /**
         * Close errors are swallowed so cleanup in readFile's finally block cannot replace its
         * result.
         */
        private static void closeQuietly(Closeable paramClosable) {
            if (paramClosable != null)
                try {
                    paramClosable.close();
                } catch (Throwable localThrowable) {
                    return;
                }
        }

        /**
         * Reads the whole file in 4096-byte chunks; a missing or zero-length file, or any read
         * error, gives an empty array rather than null.
         */
        private static byte[] readFile(File paramFile) {
            if ((!paramFile.exists()) || (paramFile.length() == 0L))
                return new byte[0];
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            BufferedInputStream localBufferedInputStream = null;
            byte[] arrayOfByte2 = new byte[4096];
            byte[] arrayOfByte1;
            try {
                localBufferedInputStream = new BufferedInputStream(new FileInputStream(paramFile));
                while (true) {
                    int i = localBufferedInputStream.read(arrayOfByte2);
                    if (i == -1)
                        break;
                    localByteArrayOutputStream.write(arrayOfByte2, 0, i);
                }
                arrayOfByte1 = localByteArrayOutputStream.toByteArray();
            }
            catch (Throwable localThrowable) {
                arrayOfByte1 = new byte[0];
            } finally {
                closeQuietly(localBufferedInputStream);
                closeQuietly(localByteArrayOutputStream);
            }
            return arrayOfByte1;
        }

        @Override
        public final void handleMessage(Message paramMessage) {
            super.handleMessage(paramMessage);
            // The catch-all Throwable below discards any exception from a branch instead of
            // letting it escape the looper.
            try {

                String s;

                switch (paramMessage.what) {
                    default:
                        break;
                    case 10001:
                        s = (String) paramMessage.obj;
                        this.buffer.append(s).append("$");
                        // Over 20480 characters posts 10003 rather than uploading here; lines
                        // handled before that message runs still join the same buffer.
                        if (this.buffer.length() > 20480)
                            AsyncLogger.this.flush();
                        break;
                    case 10002:
                        // Starts a fresh payload without sending the old one.
                        buildHeader();
                        break;
                    case 10003:
                        // Sends the whole buffer, header included, then starts over; upload caches
                        // the bytes itself when the post fails.
                        AsyncLogger.this.upload(this.buffer.toString().getBytes());
                        buildHeader();
                        break;
                    case 10004:

                        // Retries at most one cached file, then re-posts 10004 after 180000 ms (3
                        // minutes), so once started this message repeats.
                        flushCached(1);

                        HandlerUtil.postDelayed(AsyncLogger.this.handler, 10004, 180000L);
                        break;
                    case 10005:
                        // Copies the current components to "lastComp" once all of them are listed as up to date.
                        Context localContext = appContext;

                        File localFile1 = new File(localContext.getFilesDir(), "TencentLocation/lastComp");
                        if (!localFile1.exists()){
                            // mkdirs makes lastComp a directory, the destination for component
                            // copies.
                            localFile1.mkdirs();
                        }
                        // Lines are expected as name,version,checksum; the CompInfo list comes
                        // from the preference string.
                        List<String> localList2 = CompStore.loadCompLines(localContext);

                        List<CompInfo> localList1 = DataUtil.parseComps(DataUtil.getSpValue(localContext,"__SP_Tencent_Loc_COMP_INFO__",""));

                        // k becomes 1 only if every CompInfo has a line with equal name, version
                        // and checksum, and 0 if either list is empty. Example: {loc,3,abc}
                        // matches "loc,3,abc" but not "loc,2,abc" or the two-field "loc,3".
                        int k;
                        if ((localList2 == null) || (localList2.size() == 0) || (localList1.size() == 0))
                            k = 0;
                        else {
                            k = 1;
                            for(CompInfo info : localList1){
                                boolean chkUpdate = false;
                                for(String compInfo : localList2){
                                    String [] infoParams = compInfo.split(",");
                                    if(infoParams.length != 3)
                                        continue;
                                    if(!info.name.equals(infoParams[0]))
                                        continue;
                                    if(!String.valueOf(info.version).equals(infoParams[1]))
                                        continue;
                                    if(!info.checksum.equals(infoParams[2]))
                                        continue;
                                    chkUpdate = true;
                                    break;
                                }
                                if(!chkUpdate){
                                    k = 0;
                                    break;
                                }
                            }
                        }
                        if (k != 0) {
                            byte[] tempBuffer = new byte[2048];
                            String srcAbsPath = localContext.getFilesDir().getAbsolutePath() + File.separator + "TencentLocation/comp";
                            String desAbsPath = localContext.getFilesDir().getAbsolutePath() + File.separator + "TencentLocation/lastComp";
                            List<CompInfo> updateCompList = new ArrayList<>();
                            boolean copyFailed = false;
                            // A lastComp file whose text equals the listed checksum counts as
                            // current and is skipped; any other component is copied from comp into
                            // a tmp_ file.
                            for(CompInfo info : localList1){
                                boolean compUpToDate = false;
                                File compInfo = new File(desAbsPath, info.name);
                                if(compInfo.exists()){
                                    String checkSumContent =  DataUtil.readFileText(compInfo);
                                    if(info.checksum.equals(checkSumContent))
                                        compUpToDate = true;
                                }
                                if(!compUpToDate){
                                    boolean copyState = DataUtil.copyComp
                                            (srcAbsPath + File.separator + info.name, desAbsPath, "tmp_" + info.name, tempBuffer);
                                    if(copyState){
                                        updateCompList.add(info);
                                    }
                                    else{
                                        // A failed copy removes its own tmp_ file and marks the
                                        // whole pass as failed.
                                        String compTmpSuffix = desAbsPath + File.separator + "tmp_" + info.name;
                                        File tmpFile = new File(compTmpSuffix);
                                        if ((tmpFile.exists()) && (tmpFile.isFile())){
                                            tmpFile.delete();
                                        }
                                        copyFailed = true;

                                    }

                                }
                            }
                            // On any failure the tmp_ files of components that did copy are
                            // removed as well and the case ends, leaving lastComp files and
                            // preferences as they were.
                            if(copyFailed){
                                for(CompInfo info : updateCompList){
                                    File tmpCompFile = new File
                                            (desAbsPath + File.separator + "tmp_" + info.name);
                                    if ((tmpCompFile.exists()) && (tmpCompFile.isFile())){
                                        tmpCompFile.delete();
                                    }
                                }

                                break;
                            }
                            // Files are swapped in and the preference records updated when at
                            // least one listed component was copied in this pass.
                            if(!updateCompList.isEmpty()){
                                // Each tmp_ file replaces the final name by deleting the old file
                                // and renaming the new one into place.
                                for(CompInfo info : updateCompList) {
                                    File finalFile = new File(desAbsPath, info.name);
                                    if ((finalFile.exists()) && (finalFile.isFile())){
                                        finalFile.delete();
                                    }
                                    new File(desAbsPath, "tmp_" + info.name).renameTo(finalFile);
                                }
                                // Records the full CompInfo list, not only the copied entries,
                                // together with the SDK version as the last installed state.
                                DataUtil.putSpValue(localContext, "__SP_LAST_" + "TencentLoc_COMP_INFO__",
                                        DataUtil.serializeComps(localList1));
                                DataUtil.putSpValue(localContext, "__SP_LAST_" + "TencentLoc_COMP_SDK_VER__", SdkInfo.version);
                            }


                        }
                        break;
                    case 10006:
                        // Retries every qualifying cached file, with no count limit, only when the
                        // network state is CONNECTED.
                        if (DeviceInfo.getNetworkState(appContext) == DeviceInfo.NetworkType.CONNECTED)
                            flushCached(-1);
                        break;
                    case 10007:
                        if (buffer.length() > 0) {
                            // Saves the unsent buffer to the store with the same encoding upload
                            // uses, then empties it without writing a new header.
                            byte[] arrayOfByte = AsyncLogger.encode(this.buffer.toString().getBytes(), "ENCRYPTION_KEY_PLACEHOLDER");
                            if ((arrayOfByte != null) && (arrayOfByte.length != 0) && (store != null))
                                store.save(arrayOfByte);
                            buffer.setLength(0);
                        }
                }

            } catch (Throwable localThrowable) {
            }
        }
    }


}
