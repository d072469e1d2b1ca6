package unnamed

import androidx.fragment.app.Fragment
import com.evrato.talkmaster.en.model.scene.SceneCategory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each category tab after its category (HomeFragment and ZoneFragment pages). */
class TabConfigStrategy(private val fragment: Fragment, private val categories: List<SceneCategory>) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = categories[position].name
    }
}

/** ZoneFragment's name for the same strategy. */
typealias CategoryTabStrategy = TabConfigStrategy
