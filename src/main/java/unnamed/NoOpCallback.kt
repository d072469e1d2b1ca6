/*
 * A Flow<Any> class that adds no members or state.
 */
package unnamed

class NoOpCallback : Flow<Any>
