/*
 * Handles lifecycle events of the owner it is added to. Events other than ON_PAUSE, ON_RESUME and
 * ON_DESTROY, such as ON_CREATE, ON_START and ON_STOP, return without doing anything.
 */
package com.evrato.talkmaster.en.ui.animations

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AnimationsBindLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        event.toString()
        // No animation is attached to this observer
        if(event == Lifecycle.Event.ON_PAUSE) {
            throw NullPointerException()
        }else if(event == Lifecycle.Event.ON_RESUME) {
            throw NullPointerException()
        }else if(event == Lifecycle.Event.ON_DESTROY) {
            throw NullPointerException()
        }
    }
}
