/*
 * Combines Retrievable and Annotated into one interface and adds no members.
 */
package unnamed

interface CombinedSource<out T> : Retrievable, Annotated
