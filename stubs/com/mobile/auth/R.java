// Stand-in for the resource class of the Aliyun phone-number auth SDK (com.mobile.auth.R). That SDK's
// AAR is not served, so each name the app reads points at the same resource in the app's own R.
package com.mobile.auth;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int action_container = com.evrato.talkmaster.en.R.id.action_container;
    }

    public static final class attr {
        public static final int alertDialogTheme = com.evrato.talkmaster.en.R.attr.alertDialogTheme;
        public static final int dialogTheme = com.evrato.talkmaster.en.R.attr.dialogTheme;
        public static final int colorPrimary = com.evrato.talkmaster.en.R.attr.colorPrimary;
        public static final int isLightTheme = com.evrato.talkmaster.en.R.attr.isLightTheme;
    }

    public static final class color {
        public static final int colorPrimary = com.evrato.talkmaster.en.R.color.colorPrimary;
    }
}
