package com.sellalin.user.ui.account.mywallet.bindcard;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

import java.io.File;

/**
 * Reads a bank card from its photo through the Baidu OCR SDK, for the add-card screen. The listener
 * gets the card as "卡号：<number>\n类型：<type>", the form the screen takes the number from, or an
 * empty word when the card could not be read.
 */
public class BankCardOcr {

    public interface OcrResultListener {
        void onResult(String word);
    }

    public static void recognizeBankCard(Context context, String filePath, final OcrResultListener listener) {
        BankCardParams params = new BankCardParams();
        params.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeBankCard(params, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                if (result == null) {
                    listener.onResult("");
                    return;
                }
                String type = result.getBankCardType() == BankCardResult.BankCardType.Credit ? "信用卡"
                        : result.getBankCardType() == BankCardResult.BankCardType.Debit ? "借记卡" : "不能识别";
                listener.onResult("卡号：" + result.getBankCardNumber() + "\n类型：" + type);
            }

            @Override
            public void onError(OCRError error) {
                // Nothing was read: the number stays as typed.
                listener.onResult("");
            }
        });
    }
}
