// Stand-in for the WeChat open SDK (login, pay and customer-service chat through the WeChat app).
// The served AAR does not load here (its classes fail JVM verification: no stack map frames), and no
// WeChat app is on this host (see openapi/WXAPIFactory).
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

    /** The answer in an intent's extras (a sign-in answer or another command's), or null when they hold none. */
    public static BaseResp fromBundle(Bundle bundle) {
        int type = bundle == null ? 0 : bundle.getInt("wx_command_type");
        if (type == 0) return null;
        BaseResp resp;
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = bundle.getString("wx_auth_code");
            resp = auth;
        } else {
            resp = new BaseResp() {
                @Override public int getType() {
                    return type;
                }
            };
        }
        resp.errCode = bundle.getInt("wx_err_code");
        resp.errStr = bundle.getString("wx_err_str");
        return resp;
    }

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
