/*
 * Drives a loading dialog from LiveData state: bindLoading observes it for an activity or
 * fragment, showLoading sets LOADING and setLoadResult sets an end state. Any value whose
 * loading() is not true dismisses the dialog.
 */
package com.brivaza.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivaza.base.ui.base.BaseActivity
import com.brivaza.base.ui.base.BaseFragment
import unnamed.LoadingDialog

open class LoadingVm : ViewModel() {
    protected val loadState = MutableLiveData<LoadState>()

    /**
     * 绑定loading状态到activity
     * */
    fun bindLoading(activity: BaseActivity) {
        // Drops this activity's earlier observers so binding twice does not stack callbacks.
        loadState.removeObservers(activity)
        loadState.observe(activity) {
            when (it.loading()) {
                true -> LoadingDialog.show(activity)
                else -> activity.loadingDialog.dismiss()
            }
        }
    }

    /**
     * 绑定loading状态到fragment
     * */
    fun bindLoading(fragment: BaseFragment) {
        // Tied to the view lifecycle, so observation ends when the fragment's view is destroyed.
        loadState.observe(fragment.viewLifecycleOwner) {
            when (it.loading()) {
                true -> LoadingDialog.show(fragment)
                else -> fragment.loadingDialog.dismiss()
            }
        }
    }

    /**
     * 设置加载结果
     * */
    fun setLoadResult(b: Boolean? = null) {
        // true gives SUCCESS, false gives FAIL, and null, the default, gives IDLE.
        loadState.value = when (b) {
            true -> LoadState.SUCCESS
            else -> when (b) {
                false -> LoadState.FAIL
                else -> LoadState.IDLE
            }
        }
    }

    fun showLoading() {
        loadState.value = LoadState.LOADING
    }
}
