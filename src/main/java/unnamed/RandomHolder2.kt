/*
 * Shared XorWow random seeded from the low and high 32 bits of the current time.
 */
package unnamed

import kotlin.random.Random
import kotlin.random.XorWowRandom

object RandomHolder2{
    val random: Random = System.currentTimeMillis().let{
      XorWowRandom(it.toInt(),(it shr 32).toInt())
    }
}
