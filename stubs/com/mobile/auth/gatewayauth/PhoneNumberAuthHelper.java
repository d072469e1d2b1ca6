// Stand-in for the Aliyun phone-number auth SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth),
// one-tap sign-in through the mobile carrier. There is no SIM or carrier here: the SIM's number is the
// system property onekey.phone (the start and the tests set it). Without it, checkEnvAvailable and
// getLoginToken fail with 600008 (mobile network not available), so the app falls back to its other
// sign-in screens. With it, getLoginToken shows the auth page over the activity: the app's own layout
// (custom_ali_login), the masked number, the login button, the privacy checkbox and the app's extra
// views. The login button, once the privacy box is ticked, hands back 600000 with a token that carries
// the number ("onekey:<phone>:<nonce>"), which the server stand-in signs in.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private AuthUIControlClickListener uiListener;
    private AuthUIConfig config = new AuthUIConfig.Builder().create();
    private final List<AuthRegisterViewConfig> viewConfigs = new ArrayList<>();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private Dialog page;
    private CheckBox privacy;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * The info is dropped here, whereas the SDK keeps this key to authenticate its requests to the
     * carrier.
     */
    public void setAuthSDKInfo(String info) {
    }

    /** The number of this device's SIM, or null when it has none. */
    private static String simPhone() {
        String phone = System.getProperty("onekey.phone");
        return phone == null || phone.trim().isEmpty() ? null : phone.trim();
    }

    public void checkEnvAvailable(int type) {
        if (simPhone() == null) {
            report(false, "600008", null);
        } else {
            report(true, "600024", null);
        }
    }

    /**
     * timeoutMillis is ignored in this stub, which opens the page at once and never times out,
     * whereas the SDK gives up on the token request once that time passes.
     */
    public void getLoginToken(Context context, int timeoutMillis) {
        String phone = simPhone();
        if (phone == null) {
            report(false, "600008", null);
            return;
        }
        showPage((Activity) context, phone);
        report(true, "600001", null);
    }

    private void report(boolean success, String code, String token) {
        TokenResultListener l = listener;
        if (l == null) {
            return;
        }
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            ret.put("token", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (success) {
            l.onTokenSuccess(ret.toString());
        } else {
            l.onTokenFailed(ret.toString());
        }
    }

    private void click(String code, Context context, boolean checked) {
        if (uiListener != null) {
            uiListener.onClick(code, context, "{\"isChecked\":" + checked + "}");
        }
    }

    private int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private void showPage(Activity activity, String phone) {
        quitLoginPage();
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        Context context = dialog.getContext();
        RelativeLayout root = new RelativeLayout(context);
        for (AuthRegisterXmlConfig xml : xmlConfigs) {
            View view = LayoutInflater.from(context).inflate(xml.layoutId, root, false);
            root.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            xml.delegate.attach(view);
        }
        TextView number = new TextView(context);
        number.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.addRule(RelativeLayout.CENTER_HORIZONTAL);
        p.topMargin = dp(context, config.numFieldOffsetY);
        root.addView(number, p);

        Button login = new Button(context);
        login.setText(config.logBtnText);
        if (config.logBtnBackground != null) {
            login.setBackground(config.logBtnBackground);
            login.setTextColor(Color.WHITE);
        }
        p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, config.logBtnHeight));
        p.setMargins(dp(context, config.logBtnMargin), dp(context, config.logBtnOffsetY), dp(context, config.logBtnMargin), 0);
        root.addView(login, p);

        privacy = new CheckBox(context);
        privacy.setText("同意" + config.privacyOne + config.privacyTwo);
        privacy.setChecked(config.privacyState);
        privacy.setOnCheckedChangeListener((box, checked) -> click("700003", context, checked));
        p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        p.addRule(RelativeLayout.CENTER_HORIZONTAL);
        p.bottomMargin = dp(context, config.privacyOffsetY);
        root.addView(privacy, p);

        for (AuthRegisterViewConfig view : viewConfigs) {
            root.addView(view.view);
        }
        login.setOnClickListener(v -> {
            boolean checked = privacy.isChecked();
            click("700002", context, checked);
            if (!checked) {
                Toast.makeText(context, "请阅读并同意服务条款", Toast.LENGTH_SHORT).show();
                return;
            }
            report(true, "600000", "onekey:" + phone + ":" + UUID.randomUUID().toString().replace("-", ""));
        });
        // userControlAuthPageCancel: the back key is reported, and the app closes the page.
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) click("700011", context, privacy.isChecked());
            return true;
        });
        dialog.setContentView(root);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        page = dialog;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.config = config;
    }

    /**
     * Does nothing here because this stub shows no loading indicator, whereas the SDK hides the
     * one it shows after the login button is pressed.
     */
    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    /**
     * Does nothing here: the dialog's key listener always takes the back key and reports 700011
     * whether or not this was called, whereas in the SDK this call is what hands back-key handling
     * to the app.
     */
    public void userControlAuthPageCancel() {
    }

    /**
     * This and the next three methods ignore their argument in this stub, whereas the SDK applies
     * each one to its auth page.
     */
    public void setAuthPageUseDayLight(boolean dayLight) {
    }

    public void closeAuthPageReturnBack(boolean close) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void setProtocolChecked(boolean checked) {
        if (privacy != null) privacy.setChecked(checked);
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        viewConfigs.add(config);
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }
}
