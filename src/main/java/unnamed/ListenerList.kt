/*
 * Holds Listener callbacks and calls onDispatch on each in reverse order of insertion, so the last
 * one added runs first.
 */
package unnamed

import java.util.ArrayList

class ListenerList {
    @JvmField
    val callbacks = ArrayList<Listener>()

    fun dispatchAll(): Unit {
        for (i in callbacks.lastIndex downTo 0) {
            callbacks.get(i).onDispatch()
        }
    }
}
