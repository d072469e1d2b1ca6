// Stand-in for the WeChat open SDK (login, pay and customer-service chat through the WeChat app).
// The served AAR does not load here (its classes fail JVM verification: no stack map frames), and no
// WeChat app is on this host, so this stand-in reports WeChat as not installed and sends nothing.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_PAY_BY_WX = 5;
    int COMMAND_OPEN_CUSTOMER_SERVICE_CHAT = 37;
}
