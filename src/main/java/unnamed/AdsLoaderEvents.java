/*
 * Provides four static handlers for ads loader events, each taking a listener plus event data and
 * returning without touching either, so calling them on any listener has no effect.
 */
package unnamed;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

public final class AdsLoaderEvents {

    public static void onAdsLoaderReady(AdsLoader.EventListener listener) {
    }

    public static void notifyAdLoadError(AdsLoader.EventListener listener, AdsMediaSource.AdLoadException adLoadException, DataSpec dataSpec) {
    }

    public static void notifyAdsLoaderCleared(AdsLoader.EventListener listener) {
    }

    public static void notifyAdPlaybackStateChanged(AdsLoader.EventListener listener, AdPlaybackState adPlaybackState) {
    }
}
