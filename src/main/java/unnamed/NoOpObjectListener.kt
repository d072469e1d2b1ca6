package unnamed

/**
 * Declares a class implementing Flow of Any with no members of its own.
 */
class NoOpObjectListener : Flow<Any>
