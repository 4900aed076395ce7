package com.sellalin.user.alipay;

import java.util.Map;

/**
 * The result map that the Alipay SDK hands back after a payment: resultStatus ("9000" paid,
 * "6001" cancelled, "5000" repeated request …) and result.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
