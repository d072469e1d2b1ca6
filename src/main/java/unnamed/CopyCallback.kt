/*
 * Abstraction for copying a path to a target, returning a CopyActionResult.
 */
package unnamed

import java.nio.file.Path
import kotlin.io.path.CopyActionResult

interface CopyCallback {
    fun copy(source: Path, target: Path, overwrite: Boolean): CopyActionResult
}
