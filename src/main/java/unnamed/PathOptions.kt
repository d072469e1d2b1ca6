/*
 * Shared option arrays and sets for java.nio.file calls, with getLinkOptions mapping a
 * follow-links flag to a LinkOption array.
 */
package unnamed

import java.nio.file.FileVisitOption
import java.nio.file.LinkOption

object PathOptions {

    val NOFOLLOW_OPTIONS = arrayOf(LinkOption.NOFOLLOW_LINKS)

    val NO_OPTIONS: Array<LinkOption> = arrayOf()

    val NO_VISIT_OPTIONS: Set<FileVisitOption> = emptySet()

    val FOLLOW_LINKS_OPTIONS: Set<FileVisitOption> = setOf(FileVisitOption.FOLLOW_LINKS)

    //** 获取Link数组 */
    fun getLinkOptions(followLinks: Boolean): Array<LinkOption> {
        // NIO follows links by default, so true needs no options, while false passes
        // NOFOLLOW_LINKS.
        return if (followLinks) {
            NO_OPTIONS
        } else {
            NOFOLLOW_OPTIONS
        }
    }
}
