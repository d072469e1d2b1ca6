// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). No payment can be made here: payV2
// answers unpaid, as "6001" (cancelled by the user) with an empty result. Only a test's own call to
// answerPaidOnce() makes the next payV2 answer "9000" (paid); the server still keeps the order unpaid
// until the test calls LocalServer.markPaid(orderId).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidOnce;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: the next payV2 answers paid, once. */
    public static void answerPaidOnce() {
        paidOnce = true;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        boolean paid = paidOnce;
        paidOnce = false;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? "paid" : "");
        result.put("memo", "");
        return result;
    }
}
