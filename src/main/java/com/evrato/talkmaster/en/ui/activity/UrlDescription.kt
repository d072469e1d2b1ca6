/*
 * Maps a BaseUrl to its desc text wherever a (BaseUrl) -> String is expected.
 */
package com.evrato.talkmaster.en.ui.activity

import com.evrato.talkmaster.en.core.const_.BaseUrl

internal object UrlDescription : (BaseUrl) -> String {
    override fun invoke(url: BaseUrl): String = url.desc
}
