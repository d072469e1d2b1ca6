/*
 * Shows the scenes of one category in a two-column grid and opens a scene when its card is tapped.
 * The category id comes from the "categort_id" argument. initData sets up the grid first, then
 * registers the observer on sceneListLiveData, and only then calls getSceneList, so the answer
 * reaches a ready list. A failed request, an empty result or a missing id each shows a toast
 * instead of filling the list.
 */
package com.evrato.talkmaster.en.ui.fragment.home

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.brivaza.base.utils.dpToPx as dp2px
import com.brivaza.base.utils.showSuccessToast
import com.evrato.talkmaster.en.databinding.FragmentScenarioBinding
import com.evrato.talkmaster.en.model.scene.SceneSession
import com.evrato.talkmaster.en.ui.activity.SceneActivity
import com.evrato.talkmaster.en.vms.SceneListVm
import unnamed.BinderAdapter
import unnamed.GridSpacingItemDecoration
import unnamed.ViewBindingFragment

/**
 * 情景复用fragment
 */
class ScenarioFragment : ViewBindingFragment<FragmentScenarioBinding>(false) {

    companion object {

        const val defaultIndex = 0
    }


    val viewModel by viewModels<SceneListVm>()

    /**
     * Created on first use in initData. A tap on a card passes that scene's name and id to
     * SceneActivity.
     */
    private val scenarioAdapter: BinderAdapter<SceneSession> by lazy {


        BinderAdapter(ScenarioBinder()).apply {
            setOnItemClick { _, _, t ->
                SceneActivity.startActivity(requireContext(), t.name, t.id)
            }
        }
    }


    override fun initData() {


        // A missing argument, or one that is not a Long, falls back to -1, which the check below
        // treats as invalid.
        val cateId = arguments?.get("categort_id") as? Long ?: -1

        if (cateId == -1.toLong()) {
            // Returns before the grid and observer are set up, so no scene request is ever made
            // for this fragment.
            requireContext().showSuccessToast("分类数据异常")

            return
        }

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = scenarioAdapter
            // The decoration's column count of 2 matches the span count above. It adds 10dp gaps
            // between cards and none at the outer edges.
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    dp2px(10),
                    dp2px(10),
                    includeEdge = false
                )
            )
        }

        viewModel.observe(this)
        viewModel.sceneListLiveData.observe(
            this,
            Observer {

                if (it.isSuccess()) {

                    if (it.value.isNullOrEmpty()) {

                        requireContext().showSuccessToast("暂时没有数据")

                    } else {

                        // The non-null assertion holds because the branch above has already ruled
                        // out null. Two scenes are dropped by name before the list goes to the
                        // adapter.
                        scenarioAdapter.setData(it.value!!.filter {
                            it.name != "寻梦环游记" && it.name != "不要借给陌生人"
                        }.toList())
                    }
                } else {
                    requireContext().showSuccessToast(it.msg)
                }
            }
        )
        // Called after the observer is registered, so the result is delivered through the callback
        // above.
        viewModel.getSceneList(cateId)


    }
}
