/*
 * Plays a video in a control-less view a set number of times, or loops it, and reports the end or
 * a failure through PlayCallback. startPlay stores the URL, callback and repeat count. Each
 * automatic completion, whether from videoListener or SmartVideoCallBack, goes to replayWithCount,
 * which counts down and either starts the next play or calls onFinish. init routes URLs ending in
 * .mpp through an Exo media source whose data sources are wrapped in AesDataSource. The completion
 * and surface overrides reset playback state and hide the thumbnail once frames can render.
 */
package com.evrato.talkmaster.en.ui.views.video;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.evrato.talkmaster.en.R;
import com.evrato.talkmaster.en.moudle.video.AesDataSource;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener;
import tv.danmaku.ijk.media.exo2.ExoSourceManager;

import unnamed.Logger4;
import unnamed.ReplayRunnable;

public class SmartEmptyVideo extends EmptyControlVideo {
    public static final int defaultValue;
    /**
     * Found in init by R.id.thumbImage; it stays null if the layout lacks that view, which is why
     * both surface callbacks test it before hiding it.
     */
    public ImageView thumbView;

    static {
        defaultValue = 0;
    }

    {
        // Instance initializers run after the superclass constructor returns, so this switch takes
        // effect only once super(...) has finished.
        Logger4.setEnabled("SmartEmptyVideo", false);
    }

    public SmartEmptyVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public interface PlayCallback {
        void onFail(String str);

        void onFinish();
    }

    /**
     * Each data source built here is a fresh DefaultDataSource from the stored context wrapped in
     * an AesDataSource, so every read of an .mpp stream passes through that wrapper.
     */
    public static class WrappedDataSourceFactory implements DataSource.Factory {
        public DataSource.Factory upstreamFactory;

        public WrappedDataSourceFactory(Context context) {
            this.upstreamFactory = new DefaultDataSource.Factory(context);
        }

        @Override
        public DataSource createDataSource() {
            return new AesDataSource(upstreamFactory.createDataSource());
        }

    }

    /**
     * Never assigned in this class; onPrepared, onSeekComplete and onError all skip their player
     * work while it is null.
     */
    public GSYVideoManager player;

    public PlayCallback playCallback;
    /**
     * Set by startPlay and read back when an automatic completion asks replayWithCount for the
     * next round.
     */
    public String playUrl;
    /**
     * A value of -1 means loop: startPlay turns on looping and replayWithCount leaves the count
     * alone. A value of 0 means nothing plays. A positive value is the number of plays still owed,
     * including the current one.
     */
    public int remainingRepeats;

    public SmartEmptyVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartEmptyVideo(Context context) {
        super(context);
    }

    /**
     * Returns true without calling super, so none of the parent's surface teardown runs here.
     */
    @Override
    public boolean onSurfaceDestroyed(Surface surface) {
        return true;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        this.thumbView = (ImageView) findViewById(R.id.thumbImage);
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // This is set through a static call, so it applies to every Exo player in the process.
        // Each init replaces it and captures the application context.
        ExoSourceManager.setExoMediaSourceInterceptListener(newInterceptListener(context.getApplicationContext()));
        GSYVideoManager.instance().initContext(context);
    }

    private static ExoMediaSourceInterceptListener newInterceptListener(final Context appContext) {
        return new ExoMediaSourceInterceptListener() {
            @Override
            public MediaSource getMediaSource(String dataSource, boolean preview, boolean cacheEnable, boolean isLooping, File cacheDir) {
                // Only URLs ending in .mpp get a custom source; every other URL gets null from
                // this hook.
                if (!dataSource.endsWith(".mpp")) {
                    return null;
                }
                Uri uri = Uri.parse(dataSource);
                MediaItem mediaItem = MediaItem.fromUri(uri);
                // The wrapped factory is built on each call, and DefaultExtractorsFactory lets the
                // progressive source choose a container extractor from the data itself.
                return new ProgressiveMediaSource.Factory(new WrappedDataSourceFactory(appContext), new DefaultExtractorsFactory()).createMediaSource(mediaItem);
            }

            @Override
            public DataSource.Factory getHttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis, int readTimeoutMillis, Map<String, String> mapHeadData, boolean allowCrossProtocolRedirects) {
                // No custom HTTP factory or cache sink is supplied; both hooks return null.
                return null;
            }

            @Override
            public DataSink.Factory cacheWriteDataSinkFactory(String cacheKey, String url) {
                return null;
            }
        };
    }

    /**
     * Handles the media ending on its own. Unlike onCompletion, it keeps the current listener and
     * leaves the stored video size. It reports onAutoComplete only while this view is still the
     * manager's listener, and it unlocks a locked screen.
     */
    @Override
    public void onAutoCompletion() {
        setStateAndUi(6);
        // Zeroing the saved position and change time makes the next start begin from the head
        // instead of resuming.
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setLastListener(null);
        }
        this.mAudioManager.abandonAudioFocus(this.onAudioFocusChangeListener);
        Context context = this.mContext;
        // The window flag can only be cleared when the view was built with an Activity context;
        // any exception there is printed and ignored so the rest of the cleanup still runs.
        if (context instanceof Activity) {
            try {
                ((Activity) context).getWindow().clearFlags(128);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        releaseNetWorkState();
        if (this.mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onAutoComplete");
            this.mVideoAllCallBack.onAutoComplete(this.mOriginUrl, this.mTitle, this);
        }
        this.mHadPlay = false;
        if (this.mLockCurScreen) {
            lockTouchLogic();
            this.mLockScreen.setVisibility(View.GONE);
        }
    }

    /**
     * Handles an explicit completion. Besides the shared reset, it detaches both listeners when
     * not fullscreen and zeroes the manager's stored video width and height. It calls onComplete
     * without checking whether this view is the current listener.
     */
    @Override
    public void onCompletion() {
        setStateAndUi(0);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().setLastListener(null);
        }
        getGSYVideoManager().setCurrentVideoHeight(0);
        getGSYVideoManager().setCurrentVideoWidth(0);
        this.mAudioManager.abandonAudioFocus(this.onAudioFocusChangeListener);
        Context context = this.mContext;
        if (context instanceof Activity) {
            try {
                ((Activity) context).getWindow().clearFlags(128);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        releaseNetWorkState();
        if (this.mVideoAllCallBack != null) {
            Debuger.printfLog("onComplete");
            this.mVideoAllCallBack.onComplete(this.mOriginUrl, this.mTitle, this);
        }
        this.mHadPlay = false;
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With render type 0 the thumbnail stays until onSurfaceUpdated hides it when a frame
        // arrives; other render types hide it as soon as a surface exists.
        if (GSYVideoType.getRenderType() != 0 && this.thumbView != null && this.thumbView.getVisibility() == View.VISIBLE) {
            this.thumbView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (this.thumbView != null && this.thumbView.getVisibility() == View.VISIBLE) {
            this.thumbView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Drives one player: it starts playback from position 0 once prepared, hands automatic
     * completion to replayWithCount, and releases the player and reports failure on error.
     */
    public GSYMediaPlayerListener videoListener = new GSYMediaPlayerListener() {
        @Override
        public void onPrepared() {
            if (SmartEmptyVideo.this.player != null) {
                SmartEmptyVideo.this.player.start();
                // Seeking to zero right after start makes a reused player begin from the start of
                // the clip.
                SmartEmptyVideo.this.player.seekTo(0L);
            }
            Log.d("SmartEmptyVideo","onPreparedEvent() called ");
        }

        @Override
        public void onAutoCompletion() {
            replayWithCount(SmartEmptyVideo.this, SmartEmptyVideo.this.playUrl, SmartEmptyVideo.this.playCallback);
        }

        @Override
        public void onCompletion() {
            Log.d("SmartEmptyVideo","onCompletion() called");
        }

        @Override
        public void onBufferingUpdate(int percent) {
        }

        @Override
        public void onSeekComplete() {
            if (player != null) {
                // Make this view's player the shared manager and take over the previous one's listeners
                GSYVideoViewBridge previous = GSYVideoManager.instance();
                GSYVideoManager current = player;
                // changeManager swaps the shared slot under the class lock.
                GSYVideoManager.changeManager(current);
                player.setLastListener(previous.lastListener());
                player.setListener(previous.listener());
                previous.setDisplay(null);
                if (mSurface != null) {
                    Debuger.printfError("**** showDisplay onSeekComplete ***** " + mSurface);
                    Debuger.printfError("**** showDisplay onSeekComplete isValid***** " + mSurface.isValid());
                }
                player.setDisplay(mSurface);
                changeUiToPlayingClear();
                // Released last, once nothing more is read from it; a later seek finds this
                // player already shared and releases nothing.
                if (previous != current) previous.releaseMediaPlayer();
            }
        }

        @Override
        public void onError(int what, int extra) {
            if (player != null) {
                // Releasing first means the failed player holds no resources by the time the
                // callback runs.
                player.releaseMediaPlayer();
            }
            if (playCallback != null) {
                playCallback.onFail("播放异常");
                // The count is zeroed only when a callback exists. A later replayWithCount then
                // takes it from 0 to -1, starts nothing and calls onFinish.
                remainingRepeats = 0;
            }
        }

        @Override
        public void onInfo(int what, int extra) {
        }

        @Override
        public void onVideoSizeChanged() {
        }

        @Override
        public void onBackFullscreen() {
        }

        @Override
        public void onVideoResume() {
        }

        @Override
        public void onVideoPause() {
        }
    };

    /**
     * Does nothing when the container is null or already empty.
     */
    public void removeTextureViews() {
        ViewGroup viewGroup = mTextureViewContainer;
        if (viewGroup == null || viewGroup.getChildCount() <= 0) {
            return;
        }
        mTextureViewContainer.removeAllViews();
    }

    /**
     * Counts one finished play off remainingRepeats. Example: startPlay with 3 plays once; the
     * first auto completion drops the count to 2 and plays again, the second drops it to 1 and
     * plays again, and the third drops it to 0 and calls onFinish, for three plays in total. A
     * count of -1 is skipped because looping already repeats the media.
     */
    public static void replayWithCount(SmartEmptyVideo v, String url, PlayCallback callback) {
        if (v.remainingRepeats != -1) {
            v.remainingRepeats--;
            if (v.remainingRepeats > 0) {
                v.startPlay(url, v.remainingRepeats, callback);
            } else {
                if(callback != null){
                    callback.onFinish();
                }
            }
        }
    }

    public void startPlay(String url, int repeatCount, PlayCallback callback) {
        // The current time is appended so that each call, even for the same URL, gets a distinct
        // play tag.
        this.setPlayTag(url + System.currentTimeMillis());
        playUrl = url;
        playCallback = callback;
        remainingRepeats = repeatCount;
        // The fields are stored before this early return, so a zero count still replaces any
        // earlier URL, callback and count.
        if(remainingRepeats == 0){//重复次数为0的情况，直接忽略
            return;
        }
        // With no surface yet, this is the first play: looping is set only for -1, the URL is set
        // up, a SmartVideoCallBack is attached, and playback starts. With a surface, the replay is
        // posted to the view's message queue through ReplayRunnable and runs later.
        if(mSurface == null){
            Log.d("SmartEmptyVideo","初次播放");
            this.setLooping(repeatCount == -1);
            this.setUp(url, true,"");
            this.setVideoAllCallBack(new SmartVideoCallBack(this, url, callback));
            this.startPlayLogic();
        }else {
            Log.d("SmartEmptyVideo","再次播放");
            post(new ReplayRunnable(SmartEmptyVideo.this, url, repeatCount));
        }
    }
}
