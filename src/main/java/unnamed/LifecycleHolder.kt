/*
 * Abstract coroutine scope whose subclasses must supply an Android Lifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle

abstract class LifecycleHolder : CoroutineScope {
    abstract fun getLifecycle(): Lifecycle
}
