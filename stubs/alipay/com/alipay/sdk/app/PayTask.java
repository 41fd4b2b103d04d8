// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK is not served here).
// It takes no payment: payV2 answers "6001" (the user cancelled) unless a test's own call to
// answerNextWith has set the answer for the next payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

  private static volatile String nextResultStatus;

  private final Activity activity;

  public PayTask(Activity activity) {
    this.activity = activity;
  }

  /** For tests only: the resultStatus the next payV2 call answers, used once. */
  public static void answerNextWith(String resultStatus) {
    nextResultStatus = resultStatus;
  }

  /**
   * orderInfo and showPayLoading are ignored here. The Alipay SDK's payV2 opens Alipay to pay the
   * order that orderInfo describes.
   */
  public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
    String status = nextResultStatus;
    nextResultStatus = null;
    Map<String, String> result = new HashMap<>();
    result.put("resultStatus", status != null ? status : "6001");
    result.put("result", "");
    result.put("memo", status != null ? "" : "用户取消");
    return result;
  }
}
