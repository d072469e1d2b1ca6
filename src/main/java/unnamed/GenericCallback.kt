/*
 * Empty class implementing Collector for type T, adding no members.
 */
package unnamed

class GenericCallback<T> : Collector<T>
