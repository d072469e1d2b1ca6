package unnamed

import com.evrato.talkmaster.en.ui.fragment.home.HomeFragment
import com.google.android.material.appbar.AppBarLayout

/**
 * Home tab app bar: once the header is fully collapsed the plain toolbar shows, otherwise it is
 * hidden.
 */
class AppBarOffsetListener(private val fragment: HomeFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (fragment.view == null) return
        val collapsed = -verticalOffset >= appBarLayout.totalScrollRange
        fragment.binding.toolbarNormal.visibility = if (collapsed) android.view.View.VISIBLE else android.view.View.GONE
    }
}
