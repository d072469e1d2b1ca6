/*
 * Supplies RandomBase with a separate Random per calling thread.
 */
package unnamed

import java.util.Random

class RandomHolder : RandomBase() {
    val randomStorage = RandomThreadLocal()
    override val impl: Random get() = randomStorage.get() as Random
}
