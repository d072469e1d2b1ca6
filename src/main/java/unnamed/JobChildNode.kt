package unnamed

/**
 * Node attached to a [JobImpl]; it is either the job's state itself or linked into the job's node list.
 */
internal abstract class JobChildNode : LinkedListNode(), ActionListener, Job2 {
    lateinit var job: JobImpl

    override fun isActive(): Boolean = true

    override fun getList(): AlwaysActiveJob? = null

    override fun dispose() {
        val currentJob = job
        while (true) {
            val state = currentJob.state
            if (state !is JobChildNode) {
                // the job keeps its nodes in a list: unlink this node from it
                if (state is Job2 && state.getList() != null) {
                    remove()
                }
                return
            }
            // Another single node holds the state, so this node is not attached and there is
            // nothing to remove.
            if (state !== this) return
            // Swap this single-node state for an empty active one. If another thread changed the
            // state first, the loop reads it again and retries.
            if (JobImpl.stateUpdater.compareAndSet(currentJob, state, JobStates.EMPTY_ACTIVE)) return
        }
    }

    override fun toString(): String = "${javaClass.simpleName}@${AdvertisingIdProvider.identityHex(this)}" +
            "[job@${AdvertisingIdProvider.identityHex(job)}]"
}
