/*
 * Holds a session's switches: supported flags, enabled flags and whether the soft keyboard is
 * shown. OptionType gives each switch the same three operations over a TalkerOption. canUse
 * combines flags, effect writes the enabled or shown flag and reports whether it changed, and
 * toggle inverts that flag through effect. Supported flags are only read here.
 */
package com.evrato.talkmaster.en.model.talk

/**
 * 扩展选项
 *
 */
class TalkerOption {
    // 是否支持麦克风
    /** Whether a session opens with the welcome animation (Talker.start). */
    var isWelcome = true

    /**
     * Supported flags start false and enabled flags start true, so canUse stays false for mic,
     * video and sound until a caller sets the supported flag.
     */
    var micSupported = false

    // 是否支持视频
    var videoSupported = false

    // 是否支持声音
    var soundSupported = false

    // 是否显示软键盘
    var softKeyboardShown = false

    // 是否开始麦克风
    var micEnabled = true

    // 是否开始视频
    var videoEnabled = true

    // 是否开始声音
    var soundEnabled = true

    // 是否可以显示视频
    fun canShowVideo(): Boolean {
        return videoEnabled and videoSupported
    }

    /**
     * 选项类型
     *
     */
    enum class OptionType {
        /**
         * VIDEO delegates to canShowVideo, so both give the same answer.
         */
        VIDEO {
            override fun canUse(option: TalkerOption): Boolean {
                return option.canShowVideo()
            }

            // Returns true only on a real change: with videoEnabled already true, effect(option,
            // true) returns false.
            override fun effect(option: TalkerOption, value: Boolean): Boolean {
                val old = option.videoEnabled
                option.videoEnabled = value
                return old != value
            }

            override fun toggle(option: TalkerOption): Boolean {
                return effect(option, !option.videoEnabled)
            }
        },
        SOUND {
            override fun canUse(option: TalkerOption): Boolean {
                return option.soundEnabled and option.soundSupported
            }

            override fun effect(option: TalkerOption, value: Boolean): Boolean {
                val old = option.soundEnabled
                option.soundEnabled = value
                return old != value
            }

            override fun toggle(option: TalkerOption): Boolean {
                return effect(option, !option.soundEnabled)
            }
        },
        MIC {
            override fun canUse(option: TalkerOption): Boolean {
                // The mic is unusable while the soft keyboard is shown, even when it is supported
                // and enabled.
                return option.micSupported and option.micEnabled and !option.softKeyboardShown
            }

            override fun effect(option: TalkerOption, value: Boolean): Boolean {
                val old = option.micEnabled
                option.micEnabled = value
                return old != value
            }

            override fun toggle(option: TalkerOption): Boolean {
                return effect(option, !option.micEnabled)
            }
        },
        SOFT_KEYBOARD {
            override fun canUse(option: TalkerOption): Boolean {
                // SOFT_KEYBOARD has no supported or enabled flag, so canUse just reports whether
                // the keyboard is shown.
                return option.softKeyboardShown
            }

            override fun effect(option: TalkerOption, value: Boolean): Boolean {
                val old = option.softKeyboardShown
                option.softKeyboardShown = value
                return old != value
            }

            override fun toggle(option: TalkerOption): Boolean {
                return effect(option, !option.softKeyboardShown)
            }
        };

        abstract fun canUse(option: TalkerOption): Boolean
        abstract fun effect(option: TalkerOption, value: Boolean): Boolean
        abstract fun toggle(option: TalkerOption): Boolean
    }
}
