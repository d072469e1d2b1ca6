/*
 * Base class for completion handlers; subclasses implement an invoke that accepts a nullable
 * cause.
 */
package unnamed

abstract class ThrowableHandler: Function1<Throwable, UnitObject?> {
    abstract fun invoke(cause: Throwable?)
}
