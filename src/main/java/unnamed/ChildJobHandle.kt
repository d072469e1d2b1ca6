package unnamed

/**
 * A handle that links a child job to its parent job.
 * It is used when the parent job needs to know about its children to do something about them when something happens with the parent itself.
 */
internal class ChildJobHandle(@JvmField val childJob: JobListener) : AbstractDelegateBase(), ChildJob {
    /**
     * Looked up through getJob() on each access.
     */
    override fun getParent(): Job {
        return getJob()
    }

    override operator fun invoke(t: Throwable?) {
        onCompletion(t)
    }

    override fun childCancelled(e: Throwable) = getJob().childCancelled(e)

    override fun onCompletion(e: Throwable?) {
        // Registers the parent job as a listener on childJob; the cause e is not used.
        childJob.addListener(getJob())
    }

}
