/*
 * Pairs a list of records with paging fields inherited from Page.
 */
package com.brivaza.chatai.repo.net

import androidx.annotation.Keep

@Keep
class PageData<T>(val records: List<T>) : Page() {

    /**
     * Copies the inherited paging fields into a new plain Page.
     */
    val page: Page
        get() = Page(current, pages, size, total)

}
