/*
 * Builds the writer list as one flat sequence: each group's title row, then a row for each of that
 * group's modules. The work runs in viewModelScope with a loading state shown until the list is
 * published.
 */
package com.evrato.talkmaster.en.ui.fragment.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrato.talkmaster.en.manager.AiModuleFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ListItem
import unnamed.LoadStateViewModel
import unnamed.TitleItem
import unnamed.WriterListItem

/**
 * 风格
 */
class WriterListVm:LoadStateViewModel() {
    val listLD = MutableLiveData<List<ListItem>>()


    fun load(forceRefresh:Boolean){
        viewModelScope.launch {
            showLoading()

            // A forced refresh waits 1.5 s and then re-initialises the module factory before the
            // groups are read.
            if (forceRefresh){
                delay(1500)
                AiModuleFactory.init(false)
            }

            val module= AiModuleFactory.getWriterGroup()


            // For example, groups of 3 and 2 modules give 7 rows: title, 3 items, title, 2 items.
            listLD.setValue(module.flatMap {
                mutableListOf<ListItem>(TitleItem(it.title)).apply {
                    addAll(it.modules.map { WriterListItem(it) })
                }
            })

            // Runs only after listLD has its new value, so observers already see the data when the
            // state changes.
            updateState(true)
        }
    }
}
