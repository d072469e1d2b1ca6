/*
 * Builds the request parameters for an SDK config call by packing seven values into one JSON
 * string stored under "ap_req". That entry is merged into the caller's hashMap2 before the
 * superclass builds the final string. If gathering any value throws, the error is logged and the
 * request goes on without "ap_req". The other overrides give a "sdkConfig"/"obtain" action, a
 * fixed version and an always-on flag.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipaySdkInfo extends BaseRpcRequest {
    @Override
    public String buildRequestParams(BizContext bizContext, HashMap<String, String> hashMap, HashMap<String, String> hashMap2) throws JSONException {
        Context context;
        // Staging map that gets its single entry only after every JSON field is built, so a
        // failure partway leaves it empty and hashMap2 unchanged.
        HashMap hashMap3 = new HashMap();
        try {
            ApqSource apqSource = ApqSources.current();
            JSONObject jSONObject = new JSONObject();
            if (bizContext != null) {
                context = bizContext.context;
            } else {
                context = null;
            }
            // Falls back to the application context when bizContext is null or holds no context.
            if (context == null) {
                context = GlobalContext.getInstance().context.getApplicationContext();
            }
            String userFu = com.alipay.sdk.m.x.u5d1.ד(bizContext, context);
            String userOi = NetworkInfoProvider.getNetworkInfo(bizContext, context);
            // Uses an empty string when there is no current source.
            jSONObject.put("ap_q", apqSource != null ? apqSource.getApq() : "");
            jSONObject.put("ap_link_token", bizContext != null ? bizContext.linkToken : "");
            jSONObject.put("u_pd", String.valueOf(com.alipay.sdk.m.x.u5d1.פ()));
            jSONObject.put("u_lk", String.valueOf(com.alipay.sdk.m.x.u5d1.נ(com.alipay.sdk.m.x.u5d1.ל())));
            // Uses "_" when there is no bizContext.
            jSONObject.put("u_pi", String.valueOf(bizContext != null ? bizContext.pi : "_"));
            jSONObject.put("u_fu", userFu);
            jSONObject.put("u_oi", userOi);
            hashMap3.put("ap_req", jSONObject.toString());
            // Logs the ap_q value and userFu joined by "|".
            StatLogger.logEvent(bizContext, "biz", "ap_q", (apqSource != null ? apqSource.getApq() : "") + "|" + userFu);
        } catch (Exception e) {
            // Any exception is swallowed after logging, so the call below still runs.
            StatLogger.logError(bizContext, "biz", "APMEx1", e);
        }
        // Mutates the caller's map in place and overwrites an existing "ap_req" key.
        hashMap2.putAll(hashMap3);
        ScopeProvider.debugLog("mspl", "cf " + hashMap2);
        return super.buildRequestParams(bizContext, hashMap, hashMap2);
    }

    @Override
    public JSONObject getSdkConfig() throws JSONException {
        JSONObject config = BaseRpcRequest.createAction("sdkConfig", "obtain");
        return config;
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
