/*
 * Base for a talker animation that plays or halts according to an on/off condition and the
 * talker's status. applyStatus acts only when the condition changes the active flag. Going
 * inactive calls stopAnimation, and going active picks a ChannelBuffer action by status, with
 * THINKING and TALKING launched on EmptyContextProvider. Subclasses supply load and stopAnimation.
 */
package com.evrato.talkmaster.en.model.talk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ChannelBuffer
import unnamed.EmptyContextProvider

abstract class TalkAnimation(val reversed: Boolean) : ChannelBuffer<TalkerAppearance> {

    interface Callback {
        fun onComplete()
    }

    var listener: Callback? = null
    var active: Boolean = true

    val isActive: Boolean get() = active

    /** Loads the appearance's animations; false when they cannot be shown. */
    abstract suspend fun load(scope: CoroutineScope, appearance: TalkerAppearance): Boolean

    /** Talker's name for applyStatus (the video option on or off). */
    fun apply(isOn: Boolean, status: TalkerStatus) = applyStatus(isOn, status)

    open fun applyStatus(condition: Boolean, status: TalkerStatus) {
        // reversed picks the polarity: with reversed false, condition true gives newActive false;
        // with reversed true, the same condition gives newActive true.
        val newActive = if (reversed) condition else !condition
        if (newActive == active) {
            return
        }
        active = newActive
        if (!active) {
            stopAnimation()
            return
        }
        when (status) {
            // Loading and unknown statuses stop the animation even when it has just become active.
            TalkerStatus.LOADING, TalkerStatus.UNKNOWN -> stopAnimation()
            TalkerStatus.WELCOME -> resume()
            TalkerStatus.IDLE -> pause()
            TalkerStatus.LISTEN -> stop()
            // Runs in a coroutine so applyStatus returns without waiting for the animation.
            TalkerStatus.THINKING -> EmptyContextProvider.launch {
                setTag("")
            }

            TalkerStatus.TALKING -> EmptyContextProvider.launch {
                accepts(null)
            }
        }
    }

    override fun start() {
    }

    abstract fun stopAnimation()

    override fun reset() {

    }

    fun notifyIfActive() {
        if (active) {
            listener?.onComplete()
        }
    }
}
