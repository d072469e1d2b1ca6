package unnamed

// The property is still read and range-checked, but its value is not used.
@JvmField
val DEFAULT_CONCURRENCY: Int = 0.also {
    // A malformed or out-of-range property still throws here during initialisation.
    FlowUtils.getIntProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)
}
