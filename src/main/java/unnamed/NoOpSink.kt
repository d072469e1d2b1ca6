/*
 * Declares a FanOutSink over nullable Any, adding no members.
 */
package unnamed

class NoOpSink : FanOutSink<Any?>
