/*
 * Generic class implementing Response with no members or body of its own.
 */
package unnamed

class GenericHolder<T> : Response
