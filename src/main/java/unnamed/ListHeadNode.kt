/*
 * Sentinel list head that cannot be removed: remove throws, and isRemoved always reports false.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

open class ListHeadNode : LockFreeLinkedListNode() {
    override fun remove(): Boolean = throw IllegalStateException("head cannot be removed".toString())

    override val isRemoved: Boolean
        get() = false
}
