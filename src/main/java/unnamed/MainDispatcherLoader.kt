/*
 * Creates the Main coroutine dispatcher once, when the object is first used. It picks the factory
 * with the highest loadPriority from MainFactoryLoader and hands it the full list of factories.
 */
package unnamed

object MainDispatcherLoader {

    @JvmField
    val dispatcher: MainCoroutineDispatcher = loadMainDispatcher()

    private fun loadMainDispatcher(): MainCoroutineDispatcher {
        SystemProps.systemProp("kotlinx.coroutines.fast.service.loader", true)
        val factories = MainFactoryLoader.iterator().asSequence().toList()
        val factory = factories.maxByOrNull { it.loadPriority }
        if (factory != null) {
            val dispatcher = try {
                factory.createDispatcher(factories)
            } catch (e: Throwable) {
                // The factory gets a chance to add a hint, and then the original error is rethrown
                // unchanged.
                factory.hintOnError()
                throw e
            }
            if (dispatcher != null) {
                return dispatcher
            }
        }
        // Reached when no factory is found or when the chosen factory returns null.
        throw IllegalStateException(
            "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
                    "and ensure it has the same version as 'kotlinx-coroutines-core'"
        )
    }
}
