// Stand-in for the Easemob (Hyphenate) chat SDK: the options the client is set up with.
package com.hyphenate.chat;

public class EMOptions {
    private boolean autodownloadThumbnail = true;

    public boolean getAutodownloadThumbnail() {
        return autodownloadThumbnail;
    }
}
