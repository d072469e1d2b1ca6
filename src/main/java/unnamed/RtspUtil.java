package unnamed;

import androidx.media3.exoplayer.rtsp.RtspMediaPeriod;

/**
 * A static method that accepts an RtspMediaPeriod.Listener and does nothing with it.
 */
public final class RtspUtil {
    public static void ignoreListener(RtspMediaPeriod.Listener listener) {
    }
}
