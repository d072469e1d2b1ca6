// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer.player): the type of the
// decoder back ends (such as Exo2PlayerManager) that a player manager creates.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
