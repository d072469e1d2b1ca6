// Stand-in for the WeChat open SDK (login, pay and customer-service chat through the WeChat app).
// The served AAR does not load here (its classes fail JVM verification: no stack map frames), and no
// WeChat app is on this host, so this stand-in reports WeChat as not installed and sends nothing.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }

    public static class Resp extends BaseResp {
        public String code;

        @Override public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }

        @Override public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("wx_auth_code", code);
        }
    }
}
