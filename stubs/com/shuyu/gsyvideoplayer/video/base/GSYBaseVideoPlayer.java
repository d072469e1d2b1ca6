// Stand-in for GSYVideoPlayer's base player view, GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer.video.base,
// with what it inherits from GSYVideoView/GSYVideoControlView). It is a FrameLayout that inflates
// getLayoutId() into itself and keeps the player state and hooks that subclasses use. There is no
// decoder or renderer here: startPlayLogic puts a plain dark view where the picture would be and has
// the player manager (GSYVideoManager unless a subclass gives its own) open the url; the manager's
// events come back to this view, which reports them to its VideoAllCallBack.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.HashMap;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * The player state is only recorded here: setStateAndUi stores the code and changes no views,
 * whereas the library's view also shows or hides its controls to match each state.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected long mCurrentPosition;
    protected long mSaveChangeViewTIme;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLooping;
    protected boolean mHadPlay;
    protected boolean mLockCurScreen;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected String mOriginUrl;
    protected String mTitle;
    protected Context mContext;
    protected AudioManager mAudioManager;
    protected VideoAllCallBack mVideoAllCallBack;
    protected Surface mSurface;
    protected ViewGroup mTextureViewContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mStartButton;
    protected View mLockScreen;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> { };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mTextureViewContainer = findLibraryView("surface_container", ViewGroup.class);
        mThumbImageViewLayout = findLibraryView("thumb", RelativeLayout.class);
        mStartButton = findLibraryView("start", View.class);
        mLockScreen = findLibraryView("lock_screen", View.class);
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** The player's layouts give their parts these ids; a part the layout lacks stays null. */
    private <T extends View> T findLibraryView(String name, Class<T> type) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        addTextureView();
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().prepare(mOriginUrl, new HashMap<>(), mLooping, 1f, false, null, null);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    /** Where the renderer's picture would be: a plain dark view. */
    protected void addTextureView() {
        if (mTextureViewContainer == null) {
            return;
        }
        mTextureViewContainer.removeAllViews();
        View picture = new View(getContext());
        picture.setBackgroundColor(0xFF37474F);
        mTextureViewContainer.addView(picture, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
        mHadPlay = true;
        getGSYVideoManager().start();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        getGSYVideoManager().releaseMediaPlayer();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    @Override public void onBufferingUpdate(int percent) { }
    @Override public void onSeekComplete() { }
    @Override public void onInfo(int what, int extra) { }
    @Override public void onVideoSizeChanged() { }
    @Override public void onBackFullscreen() { }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    /**
     * This does nothing here, whereas in the library onVideoPause pauses playback through the
     * player manager and onVideoResume resumes it.
     */
    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    public void release() {
        mHadPlay = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void releaseVideos() {
        getGSYVideoManager().releaseMediaPlayer();
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    protected void releaseNetWorkState() {
    }

    /**
     * This only flips the flag, whereas the library's view also swaps the lock button's icon.
     */
    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
    }

    protected void changeUiToPlayingClear() {
    }

    protected void touchDoubleUp(MotionEvent e) {
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    /**
     * The surface is only kept here, whereas the library's view also passes it to the player
     * manager with setDisplay.
     */
    public void onSurfaceAvailable(Surface surface) {
        mSurface = surface;
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    /**
     * This only drops the view's own reference, whereas the library's view also clears the player
     * manager's display.
     */
    public boolean onSurfaceDestroyed(Surface surface) {
        mSurface = null;
        return true;
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
        }
    }

    /** A copy of this player for a small window; the stand-in does not put it on screen. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return copyPlayer(false);
    }

    /** A copy of this player for full screen; the stand-in does not put it on screen. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return copyPlayer(true);
    }

    private GSYBaseVideoPlayer copyPlayer(boolean fullscreen) {
        try {
            GSYBaseVideoPlayer copy = getClass().getConstructor(Context.class, Boolean.class)
                    .newInstance(getContext(), fullscreen);
            copy.mPlayTag = mPlayTag;
            copy.mPlayPosition = mPlayPosition;
            copy.mLooping = mLooping;
            copy.mOriginUrl = mOriginUrl;
            copy.mTitle = mTitle;
            copy.mVideoAllCallBack = mVideoAllCallBack;
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
    }
}
