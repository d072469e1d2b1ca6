/*
 * Declares a class that is a ValueStream of Long and has no body.
 */
package unnamed

class LongCounter : ValueStream<Long>
