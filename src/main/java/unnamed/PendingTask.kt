/*
 * Pairs an optional Runnable with a posted flag; both start unset.
 */
package unnamed

class PendingTask {
    var posted: Boolean = false
    var action: Runnable? = null
}
