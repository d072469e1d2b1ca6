/*
 * Exposes a coroutine scope and a mutable set of ChatCall subscriptions.
 */
package unnamed

import com.evrato.talkmaster.en.repo.net.ChatCall
import kotlinx.coroutines.CoroutineScope

interface ScopeOwner{

    val scope:CoroutineScope

    val subscriptions:MutableSet<ChatCall>
}
