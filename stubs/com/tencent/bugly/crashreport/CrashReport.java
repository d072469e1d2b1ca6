// Stand-in for Bugly's crash reporting. The served AAR does not run on this host: its init reads the
// device's /proc entries, reports to its own server, and on any uncaught exception runs logcat and
// ends the process. This stand-in keeps the settings and reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    private static boolean developmentDevice;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopment) {
        developmentDevice = isDevelopment;
    }

    public static class UserStrategy {
        private String appChannel;

        public UserStrategy(Context context) {
        }

        public String getAppChannel() {
            return appChannel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }
    }
}
