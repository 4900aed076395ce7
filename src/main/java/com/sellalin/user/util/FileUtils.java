/*
 * Resolves and creates app storage folders under a root folder named by rootDirName, and clears or
 * checks paths. To pick the storage root, it first looks for a FAT mount in the output of the
 * mount command and falls back to primary external storage. getStoragePath and getAppRootPath each
 * repeat this choice, then run mkdirs on the root and, for getStoragePath, on a subfolder such as
 * apk, audio, image or temp. Clearing walks the tree, deleting files and recursing into
 * subfolders, and stops at the first delete that fails.
 */
package com.sellalin.user.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    /**
     * Public and mutable: changing it redirects every path built afterwards.
     */
    public static String rootDirName = "syh";


    /**
     * 清空文件夹中的内容
     *
     * @param dirPath
     */
    public static boolean deleteFile(String dirPath) {
        return clearDirectory(dirPath);
    }


    /**
     * 删除目录及所有内容
     *
     * @param dir 目录File对象
     *
     * @return 是否删除成功
     */
    private static boolean deleteRecursively(File dir) {
        // null counts as failure, a missing directory counts as already removed, and a plain file
        // is rejected without being deleted.
        if (dir == null) return false;
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        // listFiles gives null for an unreadable directory. In that case the loop is skipped and
        // the final delete fails if entries remain.
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (file.isFile()) {
                    // Returns on the first failure, and entries deleted before that stay deleted.
                    if (!file.delete()) return false;
                } else if (file.isDirectory() && !deleteRecursively(file))
                    return false;
            }
        }
        // A directory can only be removed once it is empty, so it is deleted after its contents.
        return dir.delete();
    }

    /**
     * 清空目录中的所有文件及子目录
     *
     * @param dir 目标目录
     *
     * @return 是否清空成功
     */
    private static boolean clearDirContents(File dir) {
        // Same walk as deleteRecursively, but the top directory is kept, so the result is true
        // once all its children are gone.
        if (dir == null) return false;
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (file.isFile()) {
                    if (!file.delete()) return false;
                } else if (file.isDirectory() && !deleteRecursively(file))
                    return false;
            }
        }
        return true;
    }

    /**
     * 清空目录中的所有文件及子目录
     *
     * @param dirPath 目标目录的路径
     *
     * @return 是否清空成功
     */
    public static boolean clearDirectory(String dirPath) {
        // A null or whitespace-only path becomes null and so reports false.
        return clearDirContents(toFileOrNull(dirPath));
    }


    /**
     * 获取apk路径
     *
     * @param fileName
     *
     * @return
     */
    public static String getApkPath(@Nullable String fileName) {
        return getStoragePath(fileName, "apk");
    }

    /**
     * 获取语音文件路径
     *
     * @param fileName
     *
     * @return
     */
    public static String getAudioPath(@Nullable String fileName) {
        return getStoragePath(fileName, "audio");
    }


    /**
     * 通过 mount 命令查找 FAT 格式存储的挂载路径，出错时返回 null
     */
    private static String getExternalMountPath() {
        // Scans each line of the mount output and skips lines mentioning secure or asec. For a
        // line containing fat, the second space-separated column is taken as the mount point, and
        // the last matching line wins. If no line matches, "" is returned; an IOException gives
        // null. The process is destroyed on every exit.
        String mount = "";
        Process proc = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            proc = runtime.exec("mount");
            InputStream is = proc.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            String line;
            BufferedReader br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                if (line.contains("secure"))
                    continue;
                if (line.contains("asec"))
                    continue;

                if (line.contains("fat")) {
                    String columns[] = line.split(" ");
                    if (columns.length > 1) {
                        mount = columns[1];
                    }
                }
            }
            br.close();
            return mount;
        } catch (FileNotFoundException e) {
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        } finally {
            if (proc != null) {
                proc.destroy();
            }
        }
        return null;
    }

    public static String getAppRootPath() {
        String rootState = getExternalMountPath();
        // A null result is mapped to "" because new File(null) throws. The empty path never
        // exists, so both null and "" fall back to external storage.
        File file = new File(rootState == null ? "" : rootState);
        if (!file.exists()) {
            rootState = getExternalStoragePath();
        }
        // When storage is not mounted, the fallback gives "", so the returned path becomes "/" +
        // rootDirName.
        if (rootState != null) {
            File rootFile = new File(rootState + "/" + rootDirName);
            if (!rootFile.exists()) {
                rootFile.mkdirs();
            }
            // If mkdirs did not produce the folder under the mount path, the code switches to
            // external storage and builds the returned path from there.
            if (!rootFile.exists()) {
                rootState = getExternalStoragePath();
                File rootFile1 = new File(rootState + "/" + rootDirName);
                if (!rootFile1.exists()) {
                    rootFile1.mkdirs();
                }
            }
        } else {
            return null;
        }


        return rootState + "/" + rootDirName;
    }

    /**
     * Uses the same root choice as getAppRootPath, then also creates the dirName subfolder. A null
     * or empty fileName returns the folder path with a trailing slash; otherwise the name is
     * appended, so getApkPath("a.apk") gives <root>/syh/apk/a.apk. The file itself is not created.
     */
    private static String getStoragePath(@Nullable String fileName, String dirName) {
        String rootState = getExternalMountPath();
        File file = new File(rootState == null ? "" : rootState);
        if (!file.exists()) {
            rootState = getExternalStoragePath();
        }
        if (rootState != null) {
            File rootFile = new File(rootState + "/" + rootDirName + "/");
            if (!rootFile.exists()) {
                rootFile.mkdirs();
            }
            if (!rootFile.exists()) {
                rootState = getExternalStoragePath();
                File rootFile1 = new File(rootState + "/" + rootDirName + "/");
                if (!rootFile1.exists()) {
                    rootFile1.mkdirs();
                }
            }
            File dir = new File(rootState + "/" + rootDirName + "/" + dirName + "/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (TextUtils.isEmpty(fileName)) {
                return rootState + "/" + rootDirName + "/" + dirName + "/";
            }

            return rootState + "/" + rootDirName + "/" + dirName + "/" + fileName;

        } else {
            return null;
        }

    }

    private static File toFileOrNull(String dirPath) {
        return isBlankString(dirPath) ? null : new File(dirPath);
    }

    public static String getImagePath(@Nullable String fileName) {
        return getStoragePath(fileName, "image");
    }

    /**
     * 获取手机拓展存储目录路径
     *
     * @return
     */
    private static String getExternalStoragePath() {
        // Returns "" rather than null when storage is not mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return "";
    }

    public static File getPicFile(Context context) {
        // Names one fixed file in app-private internal storage, so every caller shares and reuses
        // the same file.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * 获取缓存路径
     *
     * @param fileName
     *
     * @return
     */
    public static String getTempPath(@Nullable String fileName) {
        return getStoragePath(fileName, "temp");
    }

    /**
     * 判断文件是否存在
     *
     * @param file
     *
     * @return
     */
    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }


    /**
     * 判断路径是否存在
     *
     * @param path 路径
     *
     * @return 是否存在
     */
    public static boolean isPathExists(String path) {
        return isFileExists(toFileOrNull(path));
    }


    /**
     * Checks each character with Character.isWhitespace, so null, empty and all-whitespace strings
     * are all treated as blank.
     */
    private static boolean isBlankString(String str) {
        if (str == null) return true;
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) return false;
        }
        return true;
    }

    public static File getSaveFile(Context context) {
        return getPicFile(context);
    }
}
