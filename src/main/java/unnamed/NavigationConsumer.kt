package unnamed

import androidx.lifecycle.Observer

/** An Observer that hands each value to [block]; [kind] only tells LoginActivity's two uses apart. */
class NavigationConsumer(private val block: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = block(value)
}
