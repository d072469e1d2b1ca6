/*
 * Labels picker entries with their appearance name, passing that name to requireMessage with the
 * fragment before returning it.
 */
package com.evrato.talkmaster.en.ui.fragment

import com.brivaza.base.utils.requireMessage
import unnamed.TalkerPlaylist

class AppearanceNameMapper(private val fragment: LogicTestFragment) : (TalkerPlaylist) -> String {
    override fun invoke(data: TalkerPlaylist): String = data.appearance.name.also {
        requireMessage(fragment, it)
    }
}
