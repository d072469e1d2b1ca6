package unnamed

/**
 * Declares a class implementing ITaskCallback with no members of its own.
 */
class NoOpTaskCallback : ITaskCallback
