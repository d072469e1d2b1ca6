// Stand-in for GSYVideoPlayer's ExoPlayer back end, Exo2PlayerManager (tv.danmaku.ijk.media.exo2). The
// app only names it as the back end to use; the stand-in player views never create one.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
