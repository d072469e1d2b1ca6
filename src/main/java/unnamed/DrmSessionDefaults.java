/*
 * initDefaults only calls the empty noOp, so its one effect is to make this class, and the EMPTY
 * read in its static block, initialize.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionManager;

public final class DrmSessionDefaults {

    static {
        DrmSessionManager.DrmSessionReference drmSessionReference = DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void initDefaults() {
        noOp();
    }

    public static void noOp() {
    }
}
