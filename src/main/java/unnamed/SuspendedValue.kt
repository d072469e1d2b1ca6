/*
 * Declares a generic class that implements ValueProvider and has no body.
 */
package unnamed

class SuspendedValue<T> : ValueProvider
