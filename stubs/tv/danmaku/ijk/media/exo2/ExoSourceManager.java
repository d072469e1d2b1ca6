// Stand-in for GSYVideoPlayer's ExoSourceManager (tv.danmaku.ijk.media.exo2): holds the process-wide
// ExoMediaSourceInterceptListener.
package tv.danmaku.ijk.media.exo2;

public class ExoSourceManager {
    private static ExoMediaSourceInterceptListener sExoMediaSourceInterceptListener;

    public static void setExoMediaSourceInterceptListener(ExoMediaSourceInterceptListener listener) {
        sExoMediaSourceInterceptListener = listener;
    }
}
