/*
 * Holds one shared Logger4 tagged ChatRecorder, exposed to Java as a static field.
 */
package unnamed

object ChatRecorderLogHolder {

    @JvmField
    val logger: Logger4 = Logger4.create("ChatRecorder", false)
}
