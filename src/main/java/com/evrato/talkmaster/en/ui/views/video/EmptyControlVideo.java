/*
 * A GSY video player that uses the empty_control_video layout, ignores double taps and keeps drag
 * gestures from seeking or changing volume or brightness. init selects the Exo2 play manager and
 * installs a media-source intercept listener. That listener builds sources whose URL ends in
 * ".mpp" as progressive sources over SmartEmptyVideo.WrappedDataSourceFactory and returns null for
 * every other URL and for its HTTP and cache-sink hooks.
 */
package com.evrato.talkmaster.en.ui.views.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evrato.talkmaster.en.R;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener;
import tv.danmaku.ijk.media.exo2.ExoSourceManager;


/**
 * 空白控制界面
 */

public class EmptyControlVideo extends StandardGSYVideoPlayer {
    public static final int DEFAULT_INDEX = 0;
    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }
    public EmptyControlVideo(Context context) {
        super(context);
    }
    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {
    }

    @Override
    public void init(Context context) {
        super.init(context);
        //初始化
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // The listener keeps the application context rather than the view's own context.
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
                // The match is case-sensitive and covers the whole string, so a URL with a query
                // after ".mpp" is not matched.
                if (dataSource.endsWith(".mpp")) {
                    MediaItem mediaItem = MediaItem.fromUri(Uri.parse(dataSource));
                    mediaSource = new ProgressiveMediaSource.Factory(new SmartEmptyVideo.WrappedDataSourceFactory(appContext), new DefaultExtractorsFactory()).createMediaSource(mediaItem);
                }
                return mediaSource;
            }
        };
    }
    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Runs after the parent has decided the gesture, and clears its flags so the drag neither
        // seeks nor changes volume or brightness.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }
}
