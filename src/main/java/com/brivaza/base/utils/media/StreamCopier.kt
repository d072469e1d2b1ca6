/*
 * Function object that copies a given FileInputStream into the stored OutputStream and returns
 * copyStream's Boolean result.
 */
package com.brivaza.base.utils.media

import java.io.FileInputStream
import java.io.OutputStream
import unnamed.copyStream

private class StreamCopier(
    private val outStream: OutputStream
) : (FileInputStream) -> Boolean {
    override operator fun invoke(it: FileInputStream) =
        it.copyStream(outStream, false)
}
