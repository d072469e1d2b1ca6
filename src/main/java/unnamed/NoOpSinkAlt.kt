/*
 * Declares a FanOutSink over nullable Any, adding no members.
 */
package unnamed

class NoOpSinkAlt : FanOutSink<Any?>
