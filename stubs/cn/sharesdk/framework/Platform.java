// Stand-in for ShareSDK's platform (WeChat, WeChat Moments, QQ). A share goes out through the
// platform's own client app and service, which can't be had here: share() reports it as not done, to
// the listener's error callback (as payment stays unpaid).
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {
    public static final int ACTION_SHARE = 1;

    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener == null) {
            return;
        }
        listener.onError(this, ACTION_SHARE, new IllegalStateException("no share client to share through"));
    }

    public static class ShareParams {
        String title;
        String titleUrl;
        String text;
        String url;
        Bitmap imageData;
        int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
