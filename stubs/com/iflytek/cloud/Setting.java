// Stand-in for the iFlytek MSC speech SDK's Setting (com.iflytek.cloud): the SDK's own log switch.
package com.iflytek.cloud;

public class Setting {
    private static boolean showLog = true;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
