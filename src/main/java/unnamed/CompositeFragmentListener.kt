/*
 * Passes each fragment shown, hidden or destroyed event on to every listener in the list, in list
 * order.
 */
package unnamed

import com.brivaza.base.ui.base.BaseFragment

/**
 * 组合多个监听者
 */
class CompositeFragmentListener(val listeners: List<FragmentLifecycleListener>) : FragmentLifecycleListener {
    /**
     * With an empty list, every callback does nothing.
     */
    override fun onFragmentShown(fragment: BaseFragment) =
        listeners.forEach { it.onFragmentShown(fragment) }

    override fun onFragmentHidden(fragment: BaseFragment) =
        listeners.forEach { it.onFragmentHidden(fragment) }

    override fun onFragmentDestroyed(fragment: BaseFragment) =
        listeners.forEach { it.onFragmentDestroyed(fragment) }
}
