/*
 * Computes a path relative to a base after normalizing both. It refuses a base whose leading '..'
 * parts the path does not share, and it trims a trailing separator from the result.
 */
package unnamed

import java.nio.file.Path
import java.nio.file.Paths

object PathRelativizer {
  val CURRENT_DIR: Path = Paths.get("")
  val PARENT_DIR: Path = Paths.get("..")

  fun relativeTo(path: Path, basePath: Path): Path {
    val normalizedBase = basePath.normalize()
    val normalized = path.normalize()
    val relative = normalizedBase.relativize(normalized)

    val count = minOf(normalizedBase.nameCount, normalized.nameCount)
    for (i in 0 until count) {
      val cnt = normalizedBase.getName(i)
      // Example: base '../x' with path 'y' throws, while base '../x' with path '../y' passes.
      if (cnt != PARENT_DIR) {
        // Only the leading ".." parts of the base must also lead the path
        break
      }

      val tgt = normalized.getName(i)
      if (tgt != PARENT_DIR) {
        // We can't compute properly relative path.
        throw IllegalArgumentException("Unable to compute relative path")
      }
    }

    var result = normalized
    // An empty base with a different path returns the normalized path unchanged, e.g. 'a/b'.
    if (normalized == normalizedBase || normalizedBase != CURRENT_DIR) {
      val raw = relative.toString()
      result = if (raw.endsWith(relative.fileSystem.separator)) {
        relative.fileSystem.getPath(raw.dropLast(relative.fileSystem.separator.length))
      } else {
        relative
      }
    }

    return result
  }
}
