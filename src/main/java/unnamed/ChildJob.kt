/*
 * Declares how a child reports cancellation with a cause and reaches its optional parent.
 */
package unnamed

internal interface ChildJob : ActionListener {
    fun childCancelled(cause: Throwable): Boolean

    fun getParent(): Job?
}
