package unnamed

import java.util.concurrent.CancellationException

/**
 * A [Job] that can provide a [CancellationException].
 */
interface CancellableJob : Job {

    /**
     * The return type is non-null, so implementations must always return an exception.
     */
    public fun getCancellationError(): CancellationException

}
