/*
 * Action listener that cancels the wrapped future without interrupting a task that is already
 * running.
 */
package unnamed

import java.util.concurrent.Future

class FutureHandle(val future: Future<*>) : ActionListener {
    override fun onAction() {
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
