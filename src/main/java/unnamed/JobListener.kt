/*
 * Job that also accepts CancellableJob listeners through addListener.
 */
package unnamed

public interface JobListener : Job {
    public fun addListener(listener: CancellableJob)

}
