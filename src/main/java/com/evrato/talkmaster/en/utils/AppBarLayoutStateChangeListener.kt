/*
 * Declares only a three-value State enum nested in an otherwise empty abstract class.
 */
package com.evrato.talkmaster.en.utils

/**
 * 判断AppbarLayout的状态
 */
abstract class AppBarLayoutStateChangeListener {
    enum class State {
        EXPANDED,
        COLLAPSED,
        INTERMEDIATE
    }
}
