// Stand-in for the Alipay SDK com.alipay.sdk.app.PayTask: pays an order string. No payment can be made
// here, so every payment answers unpaid (resultStatus 6001, the user left without paying).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The order last asked to be paid, so that a run can see a payment was started. */
    public static volatile String lastOrder;

    public PayTask(Activity activity) { }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrder = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "未支付");
        return result;
    }
}
