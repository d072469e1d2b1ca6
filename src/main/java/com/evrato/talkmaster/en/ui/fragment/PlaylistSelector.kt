/*
 * Picker callback that ignores the index and selects the entry's appearance in the fragment's
 * TalkVm.
 */
package com.evrato.talkmaster.en.ui.fragment

import unnamed.TalkerPlaylist

class PlaylistSelector(private val fragment: LogicTestFragment) :
    (Int, TalkerPlaylist) -> Unit {
    override fun invoke(index: Int, data: TalkerPlaylist) {
        fragment.viewModel.selectByAppearance(data.appearance)
    }

}
