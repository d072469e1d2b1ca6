package unnamed

/**
 * The count is read once, when the object is first initialised. Later changes are not seen.
 */
object CpuInfo {
    /** The total number of processors or cores available to the JVM. */
    val processorCount: Int = Runtime.getRuntime().availableProcessors()
}
