/*
 * Fetches a label by invoking the registry's stored descriptor on its binding with the given
 * context. It returns null when either registry entry is missing or the call fails. Start
 * notifications call the listener at once, while end notifications do nothing. The helpers below
 * build debug strings from class names and identity hashes.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlin.coroutines.Continuation

class AdvertisingIdProvider(@Suppress("UNUSED_PARAMETER") kind: Int) : IdentifierCallback, StartDispatcher,
  FeatureEntry, FeatureHook {

  override fun getLabel(context: Context): String? {
    var label: String? = null
    if (AdvertisingIdRegistry.providerClass == null || AdvertisingIdRegistry.binding == null) {
      return null
    }
    val identifier2 = AdvertisingIdRegistry.binding
    val method = AdvertisingIdRegistry.descriptor
    if (identifier2 != null) {
      if (method != null) {
        try {
          // A thrown exception is logged, and the label stays null.
          label = method.invoke(identifier2, context) as String?
        } catch (e: Exception) {
          Log.e("IdentifierManager", "invoke exception!", e)
        }
      }
    }
    return label
  }

  override fun notifyStart(listener: StartListener) {
    listener.onStart()
  }

  override fun notifyEnd(listener: StartListener) {}
}

// Debug string helpers
fun Any.simpleClassName(): String = this.javaClass.simpleName
fun Any.identityHex(): String = Integer.toHexString(System.identityHashCode(this))
fun Continuation<*>.safeToString(): String = if (this is DebugContinuation<*>) toString() else runCatching {
  "$this@${identityHex()}"
}.getOrElse {
  // `toString` should never throw exceptions, but if it does, generate a usable string instead
  "${javaClass.name}@${identityHex()}"
}
