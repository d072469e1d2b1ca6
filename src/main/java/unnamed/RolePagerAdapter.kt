/*
 * Supplies one page per TalkerCategory value, each a fresh SelectRoleFragment that receives only
 * its category index through its arguments. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * visible page reaches the resumed state.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evrato.talkmaster.en.ui.fragment.SelectRoleFragment
import com.evrato.talkmaster.en.vms.TalkerCategory

/**
 * The pages of SelectRoleDialog: one SelectRoleFragment per TalkerCategory, in enum order.
 */
class RolePagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = TalkerCategory.values().size

    /**
     * The index goes into a Bundle because a fragment recreated by the manager keeps its
     * arguments.
     */
    override fun getItem(position: Int): Fragment = SelectRoleFragment().apply {
        arguments = Bundle().apply { putInt(SelectRoleFragment.ARG_CATEGORY_INDEX, position) }
    }
}
