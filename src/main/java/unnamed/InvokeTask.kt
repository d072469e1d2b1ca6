/*
 * Wraps a lambda as an Http2Task whose nextDelay runs it, then returns -1.
 */
package unnamed

internal class InvokeTask(
    private val action: () -> Unit,
    name: String,
    flag: Boolean,
    taskName: String,
    taskFlag: Boolean
) : Http2Task(taskName, taskFlag) {

    override fun nextDelay(): Long {
        action.invoke()
        return -1L
    }
}
