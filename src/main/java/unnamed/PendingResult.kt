/*
 * Declares a generic class that implements ResultSource of R and has no body.
 */
package unnamed

class PendingResult<R> : ResultSource<R>
