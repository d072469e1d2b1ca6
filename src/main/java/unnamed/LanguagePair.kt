/*
 * Pairs a source and a target Language, with equality over both fields and a hash consistent with
 * it. toString gives "src:target" using their names, and language returns src. Both fields are
 * mutable, and the hash is computed from their current values.
 */
package unnamed

import com.evrato.talkmaster.en.moudle.trans.Language

class LanguagePair(var src: Language, var target: Language):Any() {
    val language: Language get() = src

    override fun equals(other: Any?): Boolean {
        if (other !is LanguagePair) {
            return false
        }
        return this.src == other.src && this.target == other.target
    }

    override fun hashCode(): Int {
        return 31 * src.hashCode() + target.hashCode()
    }

    override fun toString(): String {
        return "${src.name}:${target.name}"
    }
}
