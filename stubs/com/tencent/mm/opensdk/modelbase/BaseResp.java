// Stand-in for the WeChat open SDK (login, pay and customer-service chat through the WeChat app).
// The served AAR does not load here (its classes fail JVM verification: no stack map frames), and no
// WeChat app is on this host, so this stand-in reports WeChat as not installed and sends nothing.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();

    /** Writes this answer as WeChat hands it to the app's callback activity. */
    public void toBundle(Bundle bundle) {
        bundle.putInt("wx_command_type", getType());
        bundle.putInt("wx_err_code", errCode);
        bundle.putString("wx_err_str", errStr);
    }

    /** The answer in an intent's extras, or null when they hold none this stand-in knows. */
    public static BaseResp fromBundle(Bundle bundle) {
        if (bundle == null || bundle.getInt("wx_command_type") != ConstantsAPI.COMMAND_SENDAUTH) return null;
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = bundle.getInt("wx_err_code");
        resp.errStr = bundle.getString("wx_err_str");
        resp.code = bundle.getString("wx_auth_code");
        return resp;
    }

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
