// Stand-in for the MSA OAID SDK's MdidSdkHelper (com.bun.miitmdid). The real SDK asks the phone maker's
// ID service through native code; there is none here, so InitSdk answers "device not supported"
// (1008612) and never calls the listener.
package com.bun.miitmdid.core;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** InitSdk result: this device has no OAID support. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /** Accepts any non-empty certificate; there is nothing to check it against here. */
    public static boolean InitCert(Context context, String cert) {
        return !TextUtils.isEmpty(cert);
    }

    public static void setGlobalTimeout(long timeoutMillis) {
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
