// Stand-in for the bank-card recognition of the add-card screen: the real one sends the card photo
// to Baidu's cloud OCR, a service that can't be had here. It reads nothing and hands the listener an
// empty result, which the screen's empty check passes over, so the card number stays as typed.
package com.sellalin.user.ui.account.mywallet.bindcard;

import android.content.Context;

public class BankCardOcr {

    public interface OcrResultListener {
        void onResult(String word);
    }

    public static void recognizeBankCard(Context context, String filePath, OcrResultListener listener) {
        listener.onResult("");
    }
}
