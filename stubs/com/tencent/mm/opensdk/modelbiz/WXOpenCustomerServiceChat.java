// Stand-in for the WeChat open SDK (login, pay and customer-service chat through the WeChat app).
// The served AAR does not load here (its classes fail JVM verification: no stack map frames), and no
// WeChat app is on this host, so this stand-in reports WeChat as not installed and sends nothing.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXOpenCustomerServiceChat {
    private WXOpenCustomerServiceChat() {
    }

    public static class Req extends BaseReq {
        public String corpId;
        public String url;

        @Override public int getType() {
            return ConstantsAPI.COMMAND_OPEN_CUSTOMER_SERVICE_CHAT;
        }
    }
}
