/*
 * Registers handlers for a file-tree walk. Two handlers receive a path with its attributes, two
 * receive a path with the IOException raised for it, and each handler returns a FileVisitResult.
 */
package unnamed

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes

/**
 * Callbacks for visiting a file tree.
 */
interface FileVisitCallbacks {
    fun onPreVisit(function: BinaryFunction<in Path, in BasicFileAttributes, out FileVisitResult>)

    fun onDirectoryFailed(function: BinaryFunction<in Path, in IOException, out FileVisitResult>)

    fun onFile(function: BinaryFunction<in Path, in BasicFileAttributes, out FileVisitResult>)

    fun onFileFailed(function: BinaryFunction<in Path, in IOException, out FileVisitResult>)
}
