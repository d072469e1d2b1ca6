/*
 * Single-method callback with no arguments; as a fun interface it accepts lambdas.
 */
package unnamed

fun interface ActionListener {
    fun onAction()
}
