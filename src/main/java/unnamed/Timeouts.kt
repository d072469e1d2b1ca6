package unnamed

import java.util.concurrent.TimeUnit

object Timeouts {

    /**
     * 5 000 ms. The other delays are plain Int millisecond values.
     */
    @JvmField
    val TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5)

    @JvmField
    val SHORT_DELAY_MS = 3000


    @JvmField
    val MAX_RETRIES = 15

    @JvmField
    val LONG_DELAY_MS = 4000


    @JvmField
    val PAGE_SIZE = 400

    @JvmField
    val BATCH_SIZE = 15

    /** Listen turns without a reply before Talker hangs up. */
    @JvmField
    val LISTEN_COUNT = 3
}
