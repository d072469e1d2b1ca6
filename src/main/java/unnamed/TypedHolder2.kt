/*
 * Declares a generic Collector implementation, adding no members.
 */
package unnamed

class TypedHolder2<T> : Collector<T>
