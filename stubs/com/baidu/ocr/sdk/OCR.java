// Stand-in for the Baidu OCR SDK's entry point. Its token call is a sign-in to Baidu's servers,
// which can't be had here: the stand-in answers a key pair that has both halves with a token of its
// own making, and an empty key or secret with an error. Recognition runs in Baidu's cloud, which
// can't be had either: a bank-card call ends in the listener's error callback.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

import java.util.UUID;

public class OCR {
    private static OCR instance;
    private AccessToken token;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            listener.onError(new OCRError("api key and secret key are required"));
            return;
        }
        token = new AccessToken(UUID.randomUUID().toString());
        listener.onResult(token);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        listener.onError(new OCRError(token == null ? "no access token" : "the OCR service can't be reached"));
    }

    public void release() {
        token = null;
    }
}
