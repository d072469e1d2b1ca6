/*
 * Implements SourceProvider by exposing the given FragmentLifecycleListener as its source.
 */
package unnamed

class HolderProvider(override val source: FragmentLifecycleListener) : SourceProvider
