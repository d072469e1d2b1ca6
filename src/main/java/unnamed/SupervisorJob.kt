/*
 * Job built on JobSupport whose handlesException returns false for every exception.
 */
package unnamed

public class SupervisorJob(parent: Job?) : JobSupport(parent) {
    override fun handlesException(exception: Throwable): Boolean = false
}
