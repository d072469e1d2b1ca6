/*
 * Hosts a tab bar over a ViewPager2 with one ScenarioFragment page for each scene category. It
 * requests categories from SceneListVm on start and again from the refresh button. The observer
 * builds the pages, links them to the tabs, and toggles the refresh button by the result. A
 * successful answer with no categories shows a toast and builds no pages.
 */
package com.evrato.talkmaster.en.ui.fragment.home

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.brivaza.base.utils.showSuccessToast
import com.evrato.talkmaster.en.databinding.FragmentZoneBinding
import com.evrato.talkmaster.en.vms.SceneListVm
import unnamed.CategoryTabStrategy
import unnamed.FragmentArguments
import unnamed.FragmentListAdapter
import unnamed.ScreenUtils
import unnamed.ViewBindingFragment

/**
 * 情景
 */
class ZoneFragment : ViewBindingFragment<FragmentZoneBinding>() {

    companion object {

        const val defaultIndex = 0
    }

    val viewModel by viewModels<SceneListVm>()

    override fun initData() {

        // Pads the container by the status bar height so the tabs sit below it.
        binding.clContainer.setPadding(0, ScreenUtils.getStatusBarHeight(activity), 0, 0)

        viewModel.getCategory(51)

        viewModel.categoryLiveData.observe(
            viewLifecycleOwner,
            Observer {

                if (it.isSuccess()) {


                    if (it.value.isNullOrEmpty()){


                        requireContext().showSuccessToast("情景分类数据异常")

                    }else{

                        binding.viewPager.apply {
                            // Each page gets its category's id under "categort_id", the key
                            // ScenarioFragment reads.
                            adapter = FragmentListAdapter(it.value!!.map {
                                ScenarioFragment().apply {
                                    FragmentArguments[this]["categort_id"] = it.id
                                }
                            }, childFragmentManager, lifecycle)
                            offscreenPageLimit = -1
                        }

                        // The adapter must be set before attach. The tab titles come from
                        // CategoryTabStrategy built from the same category list.
                        TabLayoutMediator(
                            binding.tabLayout,
                            binding.viewPager,
                            true,
                            true,
                            CategoryTabStrategy(this, it.value!!)
                        ).attach()

                        // Selects the first tab (defaultIndex 0) once the tabs exist.
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(defaultIndex), true)

                    }

                    // Hidden after any successful answer, even an empty one. A retry is offered
                    // only on failure.
                    binding.tvRefresh.isVisible = false


                } else {
                    binding.tvRefresh.isVisible = true
                    requireContext().showSuccessToast(it.msg)
                }

            }
        )


        // A retry sends a new request, and its result is handled by the same observer.
        binding.tvRefresh.setOnClickListener {

            viewModel.getCategory(51)

        }

    }


}
