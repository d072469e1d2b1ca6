/*
 * Iterates paths breadth-first when the walk has the BREADTH_FIRST option and depth-first
 * otherwise. It also turns the FOLLOW_LINKS option into the link options used for file access.
 */
package unnamed

import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.`PathTreeWalk$bfsIterator$1`
import kotlin.io.path.`PathTreeWalk$dfsIterator$1`
import kotlin.io.path.PathWalkOption

class PathTreeWalk :
    TargetDescendants<Path> {
    override fun iterator(): Iterator<Path> {
        return if (hasOption(this, PathWalkOption.BREADTH_FIRST))
            MathUtils.buildIterator(`PathTreeWalk$bfsIterator$1`(this, null))
        else
            MathUtils.buildIterator(`PathTreeWalk$dfsIterator$1`(this, null))
    }

    companion object {
        fun linkOptions(walk: PathTreeWalk): Array<LinkOption> =
            PathOptions.getLinkOptions(hasOption(walk, PathWalkOption.FOLLOW_LINKS))
    }
}
