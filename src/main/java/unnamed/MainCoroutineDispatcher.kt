/*
 * Base dispatcher whose toString reports Dispatchers.Main or Dispatchers.Main.immediate when it is
 * the loaded main dispatcher or that dispatcher's immediate one, else class name and identity hex.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

abstract class MainCoroutineDispatcher : CoroutineDispatcher() {
    
    public abstract fun getImmediate(): MainCoroutineDispatcher

    
    override fun toString(): String {
        return describeDispatcher() ?: "${javaClass.simpleName}@${AdvertisingIdProvider.identityHex(this)}"
    }

    fun describeDispatcher(): String? {
        val defaultDispatcher: CoroutineDispatcher = DefaultDispatchers.default
        val main = MainDispatcherLoader.dispatcher
        if (this === main) return "Dispatchers.Main"
        
        // The main dispatcher may not offer an immediate variant; that exception only means there
        // is no immediate name to match.
        val isImmediateNullable = try {
            main.getImmediate()
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === isImmediateNullable) return "Dispatchers.Main.immediate"
        return null
    }
}
