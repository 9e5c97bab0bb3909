/*
 * PayTask: a plain stand-in for the Alipay client SDK's payment call (the SDK is not served here,
 * and no Alipay app runs under the tests). It shows no payment page and pays nothing: every call
 * answers that the payment was not made (resultStatus "6001", cancelled by the user).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers unpaid for any order string. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Never pays, unlike the SDK: orderInfo is ignored.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
