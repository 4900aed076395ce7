// Stand-in for the Easemob (Hyphenate) chat SDK: the callback of an asynchronous client call.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
