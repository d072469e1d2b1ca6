/*
 * Pairs an UPDATE, REMOVE or ADD action with a data item and a position in an AdapterData; the
 * position defaults to -1.
 */
package com.brivaza.base.ui.adapter

import unnamed.AdapterData

enum class AdapterDataAction(){

    UPDATE,
    REMOVE,
    ADD;

    fun <T> createData(data: T, position: Int = -1): AdapterData<T> {
        return AdapterData(
            this,
            data,
            position
        )
    }
}
