/*
 * Declares an abstract subclass of CoreBase that adds no members of its own.
 */
package unnamed

abstract class AbstractBase: CoreBase()
