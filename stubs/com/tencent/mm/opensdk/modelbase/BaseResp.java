// Stand-in for the WeChat open SDK (login, pay and customer-service chat through the WeChat app).
// The served AAR does not load here (its classes fail JVM verification: no stack map frames), and no
// WeChat app is on this host, so this stand-in reports WeChat as not installed and sends nothing.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
