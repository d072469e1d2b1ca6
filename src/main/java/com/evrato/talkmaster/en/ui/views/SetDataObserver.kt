/*
 * Observes a lifecycle owner, and every handler throws NullPointerException; the resume and pause
 * handlers first read the marqueeTexts property of MarqueeView.
 */
package com.evrato.talkmaster.en.ui.views

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class SetDataObserver : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        MarqueeView.marqueeTexts
        throw NullPointerException()
    }

    override fun onPause(owner: LifecycleOwner) {
        MarqueeView.marqueeTexts
        throw NullPointerException()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
