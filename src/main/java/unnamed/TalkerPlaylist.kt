/*
 * Holds an appearance, a list of roles and a mutable index; the current role is recomputed on each
 * read.
 */
package unnamed

import com.evrato.talkmaster.en.model.talk.TalkerAppearance
import com.evrato.talkmaster.en.model.talk.TalkerRole

/**
 * 表示整体形象的“播放列表”
 *
 */
class TalkerPlaylist(
    val appearance: TalkerAppearance,
    var items: List<TalkerRole>,
    var index: Int = 0
) {

    /** The role being played (Talker). */
    val person: TalkerRole? get() = currentItem

    val currentItem: TalkerRole?
        get() {
            // An out-of-range index gives null instead of throwing; for example, index 3 with
            // three items.
            return if (items.isEmpty()) {
                null
            } else if (index < 0 || index > items.size - 1) {
                null
            } else {
                return items[index]
            }
        }

}
