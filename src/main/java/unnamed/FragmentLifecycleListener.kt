/*
 * Receives show and hide events for BaseFragment instances; create and destroy callbacks default
 * to doing nothing.
 */
package unnamed

import com.brivaza.base.ui.base.BaseFragment

interface FragmentLifecycleListener {
        fun onFragmentShown(fragment: BaseFragment)

        fun onFragmentHidden(fragment: BaseFragment)

        fun onFragmentDestroyed(fragment: BaseFragment) {}

        fun onFragmentCreated(fragment: BaseFragment) {}
    }
