/*
 * A SmartEmptyVideo that keeps its player in a PlayerManagerCache entry keyed by
 * "MultiSampleVideo" plus play position and tag, instead of a shared manager. Releasing notifies
 * that entry's listener of completion and then releases its media player. Removing the texture
 * views triggers the same release, and the small-window copy hides and drops its start button.
 */
package com.evrato.talkmaster.en.ui.views.video;

import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.evrato.talkmaster.en.R;

import unnamed.PlayerManagerCache;

public class MultiSampleVideo extends SmartEmptyVideo {

    public MultiSampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MultiSampleVideo(Context context) {
        super(context);
    }

    public MultiSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    public String getKey() {
        // As in MultiInstanceVideo, an unset position (-22) or an empty tag is only logged; for
        // example, position 0 with tag "feed" gives "MultiSampleVideo0feed".
        if (mPlayPosition == -22) {
            Debuger.printfError("" + getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError("" + getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }
        return "MultiSampleVideo" + mPlayPosition + mPlayTag;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        PlayerManagerCache.getInstance(getKey()).initContext(getContext().getApplicationContext());
        return PlayerManagerCache.getInstance(getKey());
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The thumbnail is shown in state -1, in the normal state or in the error state.
        thumbView = findViewById(R.id.thumbImage);
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // Replaces the inherited audio-focus listener with one that ignores every focus change.
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // Audio focus changes are ignored.
            }
        };
    }

    @Override
    public void releaseVideos() {
        // Works on the cached manager for this view's key. The completion callback, when a
        // listener is set, fires before the player is released.
        String key = getKey();
        if (PlayerManagerCache.getInstance(key).listener() != null) {
            PlayerManagerCache.getInstance(key).listener().onCompletion();
        }
        PlayerManagerCache.getInstance(key).releaseMediaPlayer();
    }
    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        MultiSampleVideo multiSampleVideo = (MultiSampleVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The copy shown in the small window hides its start button and drops its reference to it.
        multiSampleVideo.mStartButton.setVisibility(GONE);
        multiSampleVideo.mStartButton = null;
        return multiSampleVideo;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return (MultiSampleVideo) super.startWindowFullscreen(context, actionBar, statusBar);
    }

    @Override
    public void removeTextureViews() {
        super.removeTextureViews();
        // Tearing down the textures also releases this view's keyed player.
        releaseVideos();
    }
}
