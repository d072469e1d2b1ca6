/*
 * Pages come straight from the fixed fragments list: the page count is its size, and
 * createFragment returns the stored instance at that index.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * A simple [FragmentStateAdapter], that represents [ViewPager2]'s pages using fragments.
 */

class FragmentListAdapter(
    val fragments: List<Fragment>,
    manager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(manager, lifecycle) {

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

}
