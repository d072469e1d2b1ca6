// Stand-in for the iFlytek MSC speech SDK's SpeechUtility (com.iflytek.cloud). The real one loads the
// SDK's native engine with the app id; here it only keeps the parameters.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility(params);
        }
        return utility;
    }
}
