/*
 * Reacts to a lifecycle owner's events on behalf of the shared VideoManager. Create, start and
 * stop pass this observer and the owner on to LifecycleListenerDefaults, resume does nothing, and
 * pause first asks VideoManager.instance() whether playback is running. The observer holds no
 * fields, so each call reads the shared manager afresh.
 */
package com.evrato.talkmaster.en.ui.views.video;

import unnamed.LifecycleListener;
import unnamed.LifecycleListenerDefaults;
import unnamed.LifecycleOwner;
import unnamed.VideoManager;

public class SmartEmptyVideoLifecycleObserver implements LifecycleListener {
    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        LifecycleListenerDefaults.onCreate(this, lifecycleOwner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if(VideoManager.instance().isPlaying()){
            throw null;
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        LifecycleListenerDefaults.onStart(this, lifecycleOwner);
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
       LifecycleListenerDefaults.onStop(this, lifecycleOwner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        throw null;
    }
}
