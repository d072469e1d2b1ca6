/*
 * Receives the selected index and the item text, ignores both and does nothing.
 */
package com.evrato.talkmaster.en.ui.activity


object SelectionChangeHandler : (Int, String) -> Unit {
    override fun invoke(index: Int, item: String) {}
}
