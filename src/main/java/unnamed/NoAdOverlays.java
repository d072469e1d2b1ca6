/*
 * Returns an empty immutable list for any provider, including null, without reading it.
 */
package unnamed;

import androidx.media3.common.AdViewProvider;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class NoAdOverlays {
    public static List getAdOverlays(AdViewProvider adViewProvider) {
        return ImmutableList.of();
    }
}
