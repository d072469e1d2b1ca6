/*
 * Handles click events from the one-key login authorization page by switching on the event code
 * string and acting on the login object held in target. The optional JSON payload is parsed once
 * and read by the branches that need isChecked, name or url. The default back button, the top-left
 * button and the hardware back key each report a failure result with code 10002 through
 * handleLoginResult; the last two apply under user-controlled cancel. Checkbox events update the
 * login's visibility flag and the helper's protocol state. The other events only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brivaza.base.bean.Rest;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.evrato.talkmaster.en.moudle.ali.AliLogin;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one-key login page's UI click listener: target is the AliLogin it reports to.
 */
public final class CallbackAdapter
        implements
        AuthUIControlClickListener {
    public final int kind;
    public final Object target;

    @Override
    public void onClick(String code, Context context, String jsonStr) {
        AliLogin login = (AliLogin) this.target;
        Intrinsics.checkNotNullParameter(login, "this$0");
        JSONObject json = null;
        // A null or empty jsonStr leaves json null. Text that does not parse yields an empty
        // object, so optBoolean then reads false and optString reads an empty string.
        try {
            json = !TextUtils.isEmpty(jsonStr) ? new JSONObject(jsonStr) : null;
        } catch (JSONException unused) {
            json = new JSONObject();
        }
        if (code != null) {
            // Switches on the string hash and then confirms the match with equals, because
            // distinct strings can share a hash. A null code, an unlisted code, or a hash match
            // with a different string does nothing.
            switch (code.hashCode()) {
                case 1620409945: {
                    if (!code.equals("700000")) {
                        return;
                    }
                    Logger4 logger = login.getLogger();
                    if (logger.getEnabled()) {
                        Log.e(logger.getTag(), "点击了授权页默认返回按钮");
                    }
                    // A press of the default back button ends the login attempt with failure code
                    // 10002.
                    login.handleLoginResult(Rest.Companion.failure(null, 10002, "", null));
                    break;
                }
                case 1620409946: {
                    if (!code.equals("700001")) {
                        return;
                    }
                    Logger4 logger = login.getLogger();
                    if (logger.getEnabled()) {
                        Log.e(logger.getTag(), "点击了授权页默认切换其他登录方式");
                    }
                    break;
                }
                case 1620409947: {
                    if (!code.equals("700002")) {
                        return;
                    }
                    // Code 700002 needs a payload: if jsonStr was empty, json is null and
                    // checkNotNull throws here.
                    Intrinsics.checkNotNull(json);
                    // Logs only when the box is unchecked. No login result is reported in either
                    // case.
                    if (!json.optBoolean("isChecked")) {
                        Logger4 logger = login.getLogger();
                        if (logger.getEnabled()) {
                            Log.e(logger.getTag(), "同意服务条款才可以登录");
                        }
                    }
                    break;
                }
                case 1620409948: {
                    if (!code.equals("700003")) {
                        return;
                    }
                    Intrinsics.checkNotNull(json);
                    boolean checked = json.optBoolean("isChecked");
                    // The same checked value goes to the login object and to its auth helper, so
                    // both hold the same agreement state.
                    login.setAuthPageVisible(checked);
                    login.mPhoneNumberAuthHelper.setProtocolChecked(checked);
                    login.getLogger().log("checkbox状态变为" + checked);
                    break;
                }
                case 1620409949: {
                    if (!code.equals("700004")) {
                        return;
                    }
                    Logger4 logger = login.getLogger();
                    Intrinsics.checkNotNull(json);
                    // Logs the clicked agreement's name and url; each is an empty string when the
                    // payload lacks it.
                    logger.log("点击协议，name: " + json.optString("name") + ", url: " + json.optString("url"));
                    break;
                }
                case 1620409976: {
                    if (!code.equals("700010")) {
                        return;
                    }
                    Logger4 logger = login.getLogger();
                    if (logger.getEnabled()) {
                        Log.e(logger.getTag(), "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                    }
                    // Gives the same failure result as the default back button, here for the
                    // top-left button under user-controlled cancel.
                    login.handleLoginResult(Rest.Companion.failure(null, 10002, "", null));
                    break;
                }
                case 1620409977: {
                    if (!code.equals("700011")) {
                        return;
                    }
                    Logger4 logger = login.getLogger();
                    if (logger.getEnabled()) {
                        Log.e(logger.getTag(), "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                    }
                    // Gives the same failure result for the hardware back key.
                    login.handleLoginResult(Rest.Companion.failure(null, 10002, "", null));
                    break;
                }
            }
        }
    }

    /**
     * Stores the fixed kind value 8 and the login object that onClick casts back from target.
     */
    public CallbackAdapter(AliLogin aliLogin) {
        kind = 8;
        target = aliLogin;
    }
}
