/*
 * Creates threads that all share one fixed name and the given daemon flag.
 */
package unnamed

import java.util.concurrent.ThreadFactory

class NamedThreadFactory2(private val name: String, private val daemon: Boolean) :
    ThreadFactory {

    override fun newThread(r: Runnable?): Thread {
        val t = Thread(r, name)
        t.isDaemon = daemon
        return t
    }
}
