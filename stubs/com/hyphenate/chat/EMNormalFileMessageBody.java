// Stand-in for the Easemob (Hyphenate) chat SDK: the body of a file message, a local file.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public class EMNormalFileMessageBody extends EMMessageBody {
    private final File file;

    public EMNormalFileMessageBody(File file) {
        this.file = file;
    }

    public String getFileName() {
        return file.getName();
    }

    public long getFileSize() {
        return file.length();
    }

    public Uri getLocalUri() {
        return Uri.fromFile(file);
    }
}
