/*
 * Loads three lists from NetRepo: scene categories by type, the scenes of one category, and a
 * scroll list. Each loader runs the request on the default dispatcher. It shows loading before the
 * request, updates the load state afterward, and then posts the Rest to its own LiveData. The Rest
 * is posted whether or not the request succeeded, so observers must check it. Each call launches
 * its own coroutine, so overlapping calls leave whichever result finishes last.
 */
package com.evrato.talkmaster.en.vms

import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.model.scene.SceneCategory
import com.evrato.talkmaster.en.model.scene.SceneSession
import com.evrato.talkmaster.en.repo.net.NetRepo
import unnamed.CoroutineDispatchers
import unnamed.Launcher
import unnamed.LoadStateViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.ScopeProvider

class SceneListVm : LoadStateViewModel() {
    /**
     * Receives the Rest from getCategory; sceneListLiveData and scrollListLiveData are filled the
     * same way by their loaders.
     */
    val categoryLiveData = MutableLiveData<Rest<List<SceneCategory>>>()
    val sceneListLiveData = MutableLiveData<Rest<List<SceneSession>>>()
    val scrollListLiveData = MutableLiveData<Rest<List<SceneSession>>>()

    fun getCategory(type: Int) {
        Launcher.launch(ScopeProvider.viewModelScope(this)) {
            showLoading()
            // The block's Rest becomes rest back in the launched coroutine.
            val rest = Launcher.withContext(CoroutineDispatchers.defaultDispatcher) {
                // Creates the shared NetRepo when none exists yet; the other loaders repeat this
                // check.
                var repo = NetRepo.instance
                if (repo == null) {
                    repo = NetRepo(true)
                    NetRepo.instance = repo
                }
                return@withContext repo.getSceneCategory(type)
            }
            // Runs only after the fetch returns, just before the result is posted.
            updateState()
            categoryLiveData.postValue(rest)
        }
    }

    fun getSceneList(categoryId: Long) {
        Launcher.launch(ScopeProvider.viewModelScope(this)) {
            showLoading()
            val rest = Launcher.withContext(CoroutineDispatchers.defaultDispatcher) {
                var repo = NetRepo.instance
                if (repo == null) {
                    repo = NetRepo(true)
                    NetRepo.instance = repo
                }
                return@withContext repo.getSceneList(categoryId)
            }
            // This loader and getScrollList pass null here, while getCategory calls updateState
            // with no argument.
            updateState(null)
            sceneListLiveData.postValue(rest)
        }
    }


    /**
     * Takes no argument, so every call requests and posts the same single scroll list.
     */
    fun getScrollList( ) {
        Launcher.launch(ScopeProvider.viewModelScope(this)) {
            showLoading()
            val rest = Launcher.withContext(CoroutineDispatchers.defaultDispatcher) {
                var repo = NetRepo.instance
                if (repo == null) {
                    repo = NetRepo(true)
                    NetRepo.instance = repo
                }
                return@withContext repo.getScrollList()
            }
            updateState(null)
            scrollListLiveData.postValue(rest)
        }
    }
}
