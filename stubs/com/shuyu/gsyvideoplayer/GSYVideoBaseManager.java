// Stand-in for GSYVideoPlayer's GSYVideoBaseManager (com.shuyu.gsyvideoplayer): the player manager
// behind player views. It keeps the views' listeners and opens the url (an asset as assets:///path or
// file:///android_asset/path, a file, or what the ContentResolver opens), but there is no decoder here:
// a url that opens is a video of no length. prepare() reports onPrepared, or onError when the url
// can't be opened; start() then completes at once (onAutoCompletion) unless it loops, and a looping
// one plays on, showing nothing. isPlaying() is false.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.function.Consumer;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected Context context;
    protected IPlayerManager playerManager;
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private int currentVideoWidth;
    private int currentVideoHeight;
    private boolean looping;

    protected void init() {
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    protected IPlayerManager getPlayManager() {
        return PlayerFactory.getPlayManager();
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension) {
        playerManager = getPlayManager();
        looping = loop;
        boolean opened = opens(url);
        post(l -> {
            if (opened) {
                l.onPrepared();
            } else {
                l.onError(-1, -1);
            }
        });
    }

    private boolean opens(String url) {
        if (url == null || context == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath() == null ? "" : uri.getPath();
        try (InputStream in = "assets".equals(uri.getScheme()) || path.startsWith("/android_asset/")
                ? context.getAssets().open(path.substring(path.startsWith("/android_asset/") ? 15 : 1))
                : uri.getScheme() == null ? new FileInputStream(url)
                : context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Hands an event to the listener on the main thread, if one is set by then. */
    private void post(Consumer<GSYMediaPlayerListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            GSYMediaPlayerListener l = listener;
            if (l != null) {
                event.accept(l);
            }
        });
    }

    @Override
    public void start() {
        if (!looping) {
            post(GSYMediaPlayerListener::onAutoCompletion);
        }
    }

    public void pause() {
    }

    public void seekTo(long time) {
        post(GSYMediaPlayerListener::onSeekComplete);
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
