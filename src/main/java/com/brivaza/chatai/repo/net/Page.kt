package com.brivaza.chatai.repo.net

import androidx.annotation.Keep

@Keep
open class Page(var current: Int = 1, val pages: Int = 0, val size: Int = 30, val total: Int = 0) {

    // The no-argument form starts before the first page with a single page
    constructor() : this(0, 1, 30, 0)

    /**
     * A default Page reports no more, since pages is 0; the no-arg form reports more.
     */
    fun hasMore(): Boolean {
        return current < pages
    }

    /**
     * The result has pages and total at 0, so its hasMore() is false.
     */
    fun next(): Page {
        return Page(current + 1, size = size)
    }

    fun refresh(): Page {
        return Page(1, size = size)
    }
}
