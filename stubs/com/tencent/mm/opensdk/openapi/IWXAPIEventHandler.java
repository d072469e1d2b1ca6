// Stand-in for the WeChat open SDK (login, pay and customer-service chat through the WeChat app).
// The served AAR does not load here (its classes fail JVM verification: no stack map frames), and no
// WeChat app is on this host, so this stand-in reports WeChat as not installed and sends nothing.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
