/*
 * A Config of TimedRunnable whose constructor argument is fixed to false.
 */
package unnamed

class DefaultFalseConfig : Config<TimedRunnable>(false)
