/*
 * Gives each thread its own lazily created java.util.Random instance.
 */
package unnamed

import java.util.Random

class RandomThreadLocal : ThreadLocal<Any>() {

    override fun initialValue(): Any {
        return Random()
    }
}
