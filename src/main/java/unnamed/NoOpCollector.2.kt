package unnamed

/**
 * Declares no members of its own beyond Flow<Any>.
 */
class NoOpCollector : Flow<Any>
