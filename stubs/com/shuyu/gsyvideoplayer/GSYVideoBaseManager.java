// Stand-in for GSYVideoPlayer's GSYVideoBaseManager (com.shuyu.gsyvideoplayer): the player manager
// behind player views. It keeps the views' listeners, but there is no decoder here: prepare() reports
// an error to the listener, as a manager does when it can't open the url, and isPlaying() is false.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.util.Map;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected Context context;
    protected IPlayerManager playerManager;
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private int currentVideoWidth;
    private int currentVideoHeight;

    protected void init() {
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    protected IPlayerManager getPlayManager() {
        return PlayerFactory.getPlayManager();
    }

    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension) {
        playerManager = getPlayManager();
        new Handler(Looper.getMainLooper()).post(() -> {
            GSYMediaPlayerListener l = listener;
            if (l != null) {
                l.onError(-1, -1);
            }
        });
    }

    public void start() {
    }

    public void pause() {
    }

    public void seekTo(long time) {
    }

    public boolean isPlaying() {
        return false;
    }

    @Override public GSYMediaPlayerListener listener() { return listener; }
    @Override public GSYMediaPlayerListener lastListener() { return lastListener; }
    @Override public void setListener(GSYMediaPlayerListener listener) { this.listener = listener; }
    @Override public void setLastListener(GSYMediaPlayerListener lastListener) { this.lastListener = lastListener; }
    @Override public void setDisplay(Surface surface) { }
    @Override public void releaseMediaPlayer() { playerManager = null; }
    @Override public void setCurrentVideoHeight(int currentVideoHeight) { this.currentVideoHeight = currentVideoHeight; }
    @Override public void setCurrentVideoWidth(int currentVideoWidth) { this.currentVideoWidth = currentVideoWidth; }
}
