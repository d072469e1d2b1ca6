/*
 * FlowObserver of Any that declares no members of its own.
 */
package unnamed

class NoOpObserver : FlowObserver<Any>
