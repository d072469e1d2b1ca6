/*
 * Callback receiving a player and a PlayerEvent through onInfo.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface MediaPlayerEventListener {
	void onInfo(IMediaPlayer player, PlayerEvent event);
}
