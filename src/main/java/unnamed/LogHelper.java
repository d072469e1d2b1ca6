/*
 * Logs a warning through media3 Log, using the third argument as the tag and the first two
 * concatenated as the message.
 */
package unnamed;

import androidx.media3.common.util.Log;

public final class LogHelper {
    public static void logWarning(String str, int i, String str2) {
        Log.w(str2, str + i);
    }
}
