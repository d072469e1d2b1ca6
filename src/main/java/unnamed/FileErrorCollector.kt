package unnamed

import java.nio.file.FileSystemException
import java.nio.file.Path

open class FileErrorCollector : ErrorHandler {
    var path: Any? = null
    var errors: Any? = null
    var maxErrors = 0
    var errorCount = 0

    /**
     * Leaves errors null and maxErrors 0; addError needs the other constructor.
     */
    constructor() {}

    constructor(maxErrors: Int) {
        this.maxErrors = maxErrors
        errors = ArrayList<Exception>()
    }

    /**
     * Counts the error and keeps it while fewer than `maxErrors` errors are kept.
     * If `path` is set, the kept error is wrapped in a [FileSystemException] for that path.
     */
    fun addError(e: Exception?) {
        // Every error is counted, including those dropped once maxErrors are kept.
        errorCount++
        var error = e
        @Suppress("UNCHECKED_CAST")
        val errors = errors as MutableList<Exception?>
        if (errors.size < maxErrors) {
            if (path as Path? != null) {
                // The path string names the file, and the original error becomes the cause.
                val wrapped = FileSystemException((path as Path?).toString())
                val fe = wrapped.initCause(e) as FileSystemException
                error = fe
            }
            errors.add(error)
        }
    }

    /**
     * The column number reports the total count; the line number reports maxErrors.
     */
    override fun getColumnNumber(): Int {
        return errorCount
    }

    override fun getLineNumber(): Int {
        return maxErrors
    }

    override fun getPublicId(): String? {
        return errors?.toString()
    }

    override fun getSystemId(): String? {
        return path?.toString()
    }
}
