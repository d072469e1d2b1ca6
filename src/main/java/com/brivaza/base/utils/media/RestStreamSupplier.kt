/*
 * A FileInputStream supplier that never returns a stream: invoking it always ends in an exception.
 */
package com.brivaza.base.utils.media

import java.io.FileInputStream
import java.util.Objects
import unnamed.FileMediaSource

private class RestStreamSupplier(
    private val outer: FileMediaSource
) : () -> FileInputStream {
    // Always throws NullPointerException.
    override operator fun invoke(): FileInputStream {
        // Objects.requireNonNull(null) itself throws NullPointerException, before the next line
        // runs.
        Objects.requireNonNull(null)
        throw NullPointerException()
    }
}
