/*
 * Fixes three flags once at class load: two are always true, the third is true only when the SDK
 * level is at least 28.
 */
package unnamed;

import android.os.Build;

public class FeatureFlags {
    public static final boolean ENABLED;
    public static final boolean SUPPORTED;
    public static final boolean IS_API_28_OR_LATER;

    static {
        int sdk = Build.VERSION.SDK_INT;
        ENABLED = true;
        SUPPORTED = true;
        IS_API_28_OR_LATER = sdk >= 28;
    }
}
