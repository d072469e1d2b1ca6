/*
 * Wraps a linked-list node and prints it as Removed[node].
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

class RemovedNode(@JvmField val node: LockFreeLinkedListNode) {
  override fun toString(): String = StringBuilderFactory.create("Removed[").append(node).append(']').toString()
}
