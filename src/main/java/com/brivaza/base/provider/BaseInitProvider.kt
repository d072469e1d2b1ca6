/*
 * Uses a content provider's onCreate, which runs when the platform creates the provider, to set up
 * shared state. It stores the context and a file provider authority in AppContextHolder, then
 * initializes MMKV. The data methods serve nothing and return zero or null.
 */
package com.brivaza.base.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.tencent.mmkv.MMKV
import unnamed.AppContextHolder

class BaseInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val context = context!!
        AppContextHolder.context = context
        // For example, package com.example.app gives com.example.app.fileprovider.
        AppContextHolder.fileProviderAuthority = context.packageName + ".fileprovider"

        MMKV.initialize(context)
        // Returning true reports that the provider loaded.
        return true
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
