/*
 * Adds a per-instance player manager to EmptyControlVideo. getGSYVideoManager fetches a
 * PlayerManagerCache entry keyed by class name, play position and play tag, so which manager a
 * view uses depends on that position/tag pair. init repeats the parent's Exo2 setup and installs
 * this class's own ".mpp" intercept listener.
 */
package com.evrato.talkmaster.en.ui.views.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener;
import tv.danmaku.ijk.media.exo2.ExoSourceManager;

import unnamed.PlayerManagerCache;

public class MultiInstanceVideo extends EmptyControlVideo {
    public static final int DEFAULT_INDEX2 = 0;

    public MultiInstanceVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MultiInstanceVideo(Context context) {
        super(context);
    }

    public MultiInstanceVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getKey() {
        // A position of -22 means the position was never set. A missing position or tag is only
        // logged; the key is still built, so position 3 with tag "list" gives
        // "MultiInstanceVideo3list".
        if (mPlayPosition == -22) {
            Debuger.printfError("" + getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError("" + getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }
        return "MultiInstanceVideo"+ mPlayPosition + mPlayTag;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The cache is queried twice with the same key: once to initialize it with the application
        // context, and once to fetch the manager that is returned.
        PlayerManagerCache.getInstance(getKey()).initContext(getContext().getApplicationContext());
        return PlayerManagerCache.getInstance(getKey());
    }

    @Override
    public void init(Context context) {
        // The parent's init has already made these settings; here they are applied again with this
        // class's own listener, which builds ".mpp" sources the same way.
        super.init(context);
        //初始化
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        ExoSourceManager.setExoMediaSourceInterceptListener(createInterceptListener(context.getApplicationContext()));

        GSYVideoManager.instance().initContext(context);
    }

    private static ExoMediaSourceInterceptListener createInterceptListener(final Context appContext) {
        return new ExoMediaSourceInterceptListener() {
            @Override
            public DataSource.Factory getHttpDataSourceFactory(String url, TransferListener listener, int connectTimeoutMillis, int readTimeoutMillis, Map<String, String> mapHeadData, boolean allowCrossProtocolRedirects) {
                return null;
            }

            @Override
            public DataSink.Factory cacheWriteDataSinkFactory(String url, String cacheDir) {
                return null;
            }

            @Override
            public MediaSource getMediaSource(String dataSource, boolean preview, boolean cacheEnable, boolean isLooping, File cacheDir) {
                MediaSource mediaSource = null;
                // Only URLs ending in ".mpp" get a custom source; every other URL gets null.
                if (dataSource.endsWith(".mpp")) {
                    MediaItem mediaItem = MediaItem.fromUri(Uri.parse(dataSource));
                    mediaSource = new ProgressiveMediaSource.Factory(new SmartEmptyVideo.WrappedDataSourceFactory(appContext), new DefaultExtractorsFactory()).createMediaSource(mediaItem);
                }
                return mediaSource;
            }
        };
    }

}
