// Stand-in for the Aliyun phone-number auth SDK's AuthUIConfig (com.mobile.auth.gatewayauth): the look
// of the SDK's auth page. The stand-in never shows that page, so the builder takes the settings the
// app makes and keeps none of them.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    String privacyOne = "";
    String privacyTwo = "";
    boolean privacyState;
    int privacyOffsetY;
    int numFieldOffsetY;
    String logBtnText = "一键登录";
    int logBtnOffsetY;
    int logBtnHeight = 45;
    int logBtnMargin;
    Drawable logBtnBackground;

    private AuthUIConfig() {
    }

    /**
     * Setters that only return this drop their argument in this stub, whereas the SDK's builder
     * keeps each setting for the look of its auth page. The url given to setAppPrivacyOne and
     * setAppPrivacyTwo is dropped too. Only the privacy names and state, the number and button
     * offsets, and the button's height, text, margin and background are kept, for the page
     * PhoneNumberAuthHelper draws.
     */
    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setAppPrivacyOne(String name, String url) { config.privacyOne = name; return this; }
        public Builder setAppPrivacyTwo(String name, String url) { config.privacyTwo = name; return this; }
        public Builder setAppPrivacyColor(int baseColor, int color) { return this; }
        public Builder setProtocolAction(String action) { return this; }
        public Builder setSwitchAccHidden(boolean hidden) { return this; }
        public Builder setPrivacyState(boolean checked) { config.privacyState = checked; return this; }
        public Builder setPrivacyOffsetY_B(int offsetY) { config.privacyOffsetY = offsetY; return this; }
        public Builder setNumFieldOffsetY(int offsetY) { config.numFieldOffsetY = offsetY; return this; }
        public Builder setNumberSizeDp(int size) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setStatusBarUIFlag(int flag) { return this; }
        public Builder setNavHidden(boolean hidden) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { config.logBtnOffsetY = offsetY; return this; }
        public Builder setLogBtnHeight(int height) { config.logBtnHeight = height; return this; }
        public Builder setLogBtnText(String text) { config.logBtnText = text; return this; }
        public Builder setLogBtnMarginLeftAndRight(int margin) { config.logBtnMargin = margin; return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable drawable) { config.logBtnBackground = drawable; return this; }
        public Builder setLogBtnTextSizeDp(int size) { return this; }
        public Builder setVendorPrivacyPrefix(String prefix) { return this; }
        public Builder setVendorPrivacySuffix(String suffix) { return this; }
        public Builder setDialogBottom(boolean bottom) { return this; }
        public Builder setScreenOrientation(int orientation) { return this; }
        public Builder setPrivacyAlertIsNeedShow(boolean show) { return this; }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean autoLogin) { return this; }
        public Builder setPrivacyAlertMaskIsNeedShow(boolean show) { return this; }
        public Builder setPrivacyAlertMaskAlpha(float alpha) { return this; }
        public Builder setPrivacyAlertAlignment(int gravity) { return this; }
        public Builder setPrivacyAlertBackgroundColor(int color) { return this; }
        public Builder setPrivacyAlertTitleContent(String title) { return this; }
        public Builder setPrivacyAlertTitleTextSize(int size) { return this; }
        public Builder setPrivacyAlertTitleTypeface(Typeface typeface) { return this; }
        public Builder setPrivacyAlertWidth(int width) { return this; }
        public Builder setPrivacyAlertHeight(int height) { return this; }
        public Builder setPrivacyAlertCornerRadiusArray(int[] radii) { return this; }
        public Builder setPrivacyAlertContentTextSize(int size) { return this; }
        public Builder setPrivacyAlertContentColor(int color) { return this; }
        public Builder setPrivacyAlertContentBaseColor(int color) { return this; }
        public Builder setPrivacyAlertContentHorizontalMargin(int margin) { return this; }
        public Builder setPrivacyAlertContentAlignment(int gravity) { return this; }
        public Builder setPrivacyAlertContentVerticalMargin(int margin) { return this; }
        public Builder setPrivacyAlertBtnWidth(int width) { return this; }
        public Builder setPrivacyAlertBtnHeigth(int height) { return this; }
        public Builder setPrivacyAlertBtnTextSize(int size) { return this; }
        public Builder setPrivacyAlertBtnTextColor(int color) { return this; }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable drawable) { return this; }
        public Builder setPrivacyAlertBtnContent(String content) { return this; }

        public AuthUIConfig create() {
            return config;
        }
    }
}
