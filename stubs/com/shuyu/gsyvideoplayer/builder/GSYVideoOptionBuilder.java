// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (com.shuyu.gsyvideoplayer.builder): collects a
// player's options and hands them to a player view in build(). Only the options the app sets are kept;
// the ones that only the real renderer reads (touch, rotation, lock, full-screen animation, headers)
// are accepted and dropped.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Map;

public class GSYVideoOptionBuilder {
    private String url;
    private boolean cacheWithPlay;
    private String playTag = "";
    private int playPosition = -22;
    private boolean looping;
    private String videoTitle = "";
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) { return this; }

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) { this.cacheWithPlay = cacheWithPlay; return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) { return this; }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) { return this; }

    public GSYVideoOptionBuilder setPlayTag(String playTag) { this.playTag = playTag; return this; }

    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> mapHeadData) { return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) { return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) { return this; }

    public GSYVideoOptionBuilder setLooping(boolean looping) { this.looping = looping; return this; }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) { this.playPosition = playPosition; return this; }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) { this.videoAllCallBack = videoAllCallBack; return this; }

    public void build(GSYBaseVideoPlayer player) {
        player.setPlayTag(playTag);
        player.setPlayPosition(playPosition);
        player.setLooping(looping);
        player.setVideoAllCallBack(videoAllCallBack);
        player.setUp(url, cacheWithPlay, videoTitle);
    }
}
