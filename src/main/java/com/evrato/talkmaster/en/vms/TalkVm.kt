/*
 * Fetches the talker profile over the network and turns it into playlists. It restores each
 * playlist's last chosen role and the last selected playlist from local preferences, then
 * publishes them through talkListLive and selectedTalkLive. loadAll fills talkList, which select,
 * selectByAppearance and loadTalkData then read. select writes the chosen appearance id back to
 * preferences, and loadState reports the outcome of each loadAll run that gets past the early
 * return.
 */
package com.evrato.talkmaster.en.vms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.vms.LoadState
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.model.talk.Talker
import com.evrato.talkmaster.en.model.talk.TalkerAppearance
import com.evrato.talkmaster.en.repo.net.NetRepo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LoadStateViewModel
import unnamed.SpStore
import unnamed.TalkerPlaylist

class TalkVm : LoadStateViewModel() {

    companion object

    var selectedTalk: TalkerPlaylist? = null

    val selectedTalkLive: MutableLiveData<TalkerPlaylist> = MutableLiveData()

    val talkListLive: MutableLiveData<List<TalkerPlaylist>> = MutableLiveData()

    val loadState = MutableLiveData<LoadState>()

    val localSp by lazy {
        SpStore("talker_prefer", App.AppHolder.context)
    }

    var talkList: List<TalkerPlaylist> = emptyList()
        private set


    fun loadAll(isForce: Boolean) {
        // Unless forced, an already loaded list is kept and loadState is left untouched.
        if (!isForce && talkList.isNotEmpty()) {
            return
        }
        loadState.value = LoadState.LOADING
        viewModelScope.launch {
            var isSuc = false
            // Reuses the shared NetRepo, creating and storing one on first use.
            val net = NetRepo.instance ?: NetRepo(true).also {
                NetRepo.instance = it
            }
            val rest = net.fetchProfile()
            val value = rest.value
            if (rest.isSuccess && value != null) {
                val list = value.toTalkerData()
                if (list.isNotEmpty()) {
                    // restore the role last chosen for each playlist
                    list.forEach { pl ->
                        val key = "${pl.appearance.id}_role"
                        // A stored -1, or a failed read (whose entry is then removed), means no
                        // saved role, so the playlist's index is left as it is; a saved id not
                        // found in items also leaves it unchanged.
                        var preRole = try {
                            localSp.sp.getLong(key, -1L)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            localSp.remove2(key)
                            -1L
                        }
                        if (preRole != -1L) {
                            val currentIndex = pl.items.indexOfFirst {
                                it.id == preRole
                            }
                            if (currentIndex != -1) {
                                pl.index = currentIndex
                            }
                        }
                    }
                    talkList = list
                    talkListLive.value = talkList
                    val lastSelectId = try {
                        localSp.sp.getLong("key_last_select_id", -1L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        localSp.remove2("key_last_select_id")
                        -1L
                    }
                    val select = talkList.find {
                        it.appearance.id == lastSelectId
                    } ?: talkList.first()
                    // Reselects only when the appearance differs or its current item changed: the
                    // same appearance with item 5 before and item 5 now is skipped, while item 5
                    // before and item 7 now is reselected.
                    val singleSelect = if (selectedTalk?.appearance?.id == select.appearance.id) {
                        select.currentItem?.id != selectedTalk?.currentItem?.id
                    } else {
                        true
                    }
                    if (singleSelect) {
                        select(select)
                    }
                }
                // An empty or failed fetch still counts as success when an earlier run left
                // talkList filled.
                isSuc = talkList.isNotEmpty()
            }
            loadState.value = if (isSuc) {
                LoadState.SUCCESS
            } else {
                LoadState.FAIL
            }
        }
    }

    fun loadTalkData(talker: Talker, talkData: TalkerPlaylist?): LiveData<Boolean> {
        val loadLd = MutableLiveData<Boolean>()
        showLoading()
        viewModelScope.launch {
            // With nothing to load, a non-forced loadAll is started in the background and this
            // call reports false at once, so the caller must ask again once the list has arrived.
            val isSuc = if (talkData == null && talkList.isEmpty()) {
                loadAll(false)
                loadLd.value = false
                updateState(false)
                return@launch
            } else {
                val realPlaylist = talkData ?: talkList.first()
                talker.load(realPlaylist)
            }
            // loadLd gets the result before the 500 ms pause; only the load state update waits.
            loadLd.value = isSuc
            delay(500L)
            updateState(isSuc)
        }
        return loadLd
    }

    /**
     * Does nothing when that appearance is already selected or when no playlist carries its id.
     */
    fun selectByAppearance(profile: TalkerAppearance) {
        if (selectedTalk?.appearance?.id == profile.id) {
            return
        }
        val playlist = talkList.find { it.appearance.id == profile.id }
        playlist?.let {
            select(it)
        }
    }

    fun select(playlist: TalkerPlaylist?) {
        val oldSelect = selectedTalk
        selectedTalk = playlist
        // A null clears selectedTalk without posting to selectedTalkLive or writing preferences.
        if (playlist != null) {
            // Compared with equals, so choosing the same playlist again does not rewrite the saved
            // id, though selectedTalkLive is still posted.
            if (oldSelect != playlist) {
                localSp.run {
                    put("key_last_select_id", playlist.appearance.id)
                }
            }
            selectedTalkLive.value = playlist
        }
    }
}
