/*
 * Links GSY player events for one SmartEmptyVideo back to its PlayCallback and repeat count.
 * startPlay creates one on each first play, passing the view, URL and callback it has stored. A
 * play error reports the URL through onFail and zeroes the view's remaining repeats, while an
 * automatic completion asks replayWithCount for the next round.
 */
package com.evrato.talkmaster.en.ui.views.video;

import android.util.Log;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class SmartVideoCallBack extends GSYSampleCallBack {
    public final SmartEmptyVideo video;
    public final String url;
    public final SmartEmptyVideo.PlayCallback callback;

    public SmartVideoCallBack(SmartEmptyVideo videoIn, String urlIn, SmartEmptyVideo.PlayCallback callbackIn) {
        this.video = videoIn;
        this.url = urlIn;
        this.callback = callbackIn;
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        if (this.callback != null) {
            this.callback.onFail("url:" + url);
            this.video.remainingRepeats = 0;
        }
    }
    @Override
    public void onPrepared(String url, Object... objects) {
        Log.d("SmartEmptyVideo","onPreparedEvent() called ");
    }

    @Override
    public void onComplete(String url, Object... objects) {
        Log.d("SmartEmptyVideo","onComplete() called with: url = [" + url + "], objects = [" + objects + "]");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

        // Uses the URL captured at construction rather than the url argument, so the replay always
        // goes to the address this callback was made for.
        SmartEmptyVideo.replayWithCount(video, this.url, this.callback);
    }
}
