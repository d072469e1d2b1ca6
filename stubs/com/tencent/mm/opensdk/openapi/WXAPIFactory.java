// Stand-in for the WeChat open SDK (login, pay and customer-service chat through the WeChat app).
// The served AAR does not load here (its classes fail JVM verification: no stack map frames). WeChat
// counts as installed only when the device has its package (com.tencent.mm), which no device here has
// unless a test installs it. The stand-in takes each request as handed to WeChat and sends nothing.
// WeChat's answer is played by a run or a test, which starts the app's wxapi activity (WXEntryActivity,
// WXPayEntryActivity) with the answer's bundle (BaseResp.toBundle) as WeChat would; handleIntent reads
// it back and passes it to the activity.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
                return true;
            }

            @Override public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp = BaseResp.fromBundle(intent.getExtras());
                if (resp == null) return false;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
