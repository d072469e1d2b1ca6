/*
 * Wraps an AlwaysActiveJob as a Job2 whose isActive always reports false.
 */
package unnamed

class InactiveHandle(override val handle: AlwaysActiveJob) : Job2 {
    override fun toString() = super.toString()
    override val isActive: Boolean get() = false
}
