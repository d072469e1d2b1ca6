/*
 * Receives the security SDK's init result, stores its apdid token in slot zero of the array the
 * caller passed in, and opens the condition variable so a thread waiting on it can go on.
 */
package unnamed;

import android.os.ConditionVariable;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

public class ApdidTokenListener implements APSecuritySdk.InitResultListener {
    public final String[] tokenHolder;
    public final ConditionVariable condition;

    public ApdidTokenListener(SecuritySdkInitHelper helper, String[] tokenHolder,
                              ConditionVariable condition) {
        this.tokenHolder = tokenHolder;
        this.condition = condition;
    }

    @Override
    public void onResult(APSecuritySdk.TokenResult result) {
        if (result != null) {
            tokenHolder[0] = result.apdidToken;
        }
        // Opened whether or not a result arrived, so a waiter is released even when the token slot
        // stays unset.
        condition.open();
    }
}
