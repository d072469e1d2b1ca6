/*
 * Reports the device's current connection as an h network type by mapping NetworkInfo to WIFI,
 * NONE or a mobile subtype.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;

import com.alipay.sdk.m.x.h;

public class NetworkUtils {

    public static NetworkUtils instance;

    public static NetworkUtils getInstance(Context context) {
        // Created lazily on first call, and the context is not used.
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    public static h getNetworkType(Context context) {
        try {
            NetworkInfo networkInfo = NetworkInfoProvider.getNetworkInfo(null, context);
            // Type 0 (mobile) maps through its subtype, and type 1 (Wi-Fi) gives WIFI. No network
            // or any other type gives NONE.
            if (networkInfo == null || networkInfo.getType() != 0) {
                return networkInfo != null && networkInfo.getType() == 1 ? h.WIFI : h.NONE;
            }
            return h.a(networkInfo.getSubtype());
        } catch (Exception ignored) {
        }
        // Also reached when the lookup throws, so callers always get a value, never an exception.
        return h.NONE;
    }

};
