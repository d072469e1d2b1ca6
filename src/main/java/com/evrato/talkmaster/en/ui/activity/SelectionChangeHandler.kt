package com.evrato.talkmaster.en.ui.activity

import unnamed.BinaryFunction

/**
 * Selection callback that ignores both the index and the chosen item.
 */
object SelectionChangeHandler : BinaryFunction<Int, String, Unit> {
    override fun invoke(index: Int, item: String) {}
}
