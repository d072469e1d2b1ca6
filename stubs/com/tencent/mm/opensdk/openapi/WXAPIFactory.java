// Stand-in for the WeChat open SDK (login, pay and customer-service chat through the WeChat app).
// The served AAR does not load here (its classes fail JVM verification: no stack map frames). WeChat
// counts as installed only when the device has its package (com.tencent.mm); no WeChat app is on this
// host, so by default it is not installed and nothing is sent. Where a test installs the package,
// sendReq hands the request over (it is taken, nothing more), and the WeChat app's answer is played by
// starting the app's wxapi activity with the extras below, which handleIntent reads back:
//   wx_resp_type (ConstantsAPI command, e.g. COMMAND_PAY_BY_WX), wx_resp_errcode, wx_resp_errstr.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WXAPIFactory {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override public boolean registerApp(String id) {
                return true;
            }

            @Override public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override public int getWXAppSupportAPI() {
                return 0;
            }

            @Override public boolean sendReq(BaseReq req) {
                return isWXAppInstalled();
            }

            @Override public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                int type = intent == null ? 0 : intent.getIntExtra("wx_resp_type", 0);
                if (type != ConstantsAPI.COMMAND_PAY_BY_WX) return false;
                BaseResp resp = new BaseResp() {
                    @Override public int getType() {
                        return type;
                    }
                };
                resp.errCode = intent.getIntExtra("wx_resp_errcode", 0);
                resp.errStr = intent.getStringExtra("wx_resp_errstr");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
