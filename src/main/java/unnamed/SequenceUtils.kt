/*
 * Companion extension that adapts an iterator into a Sequence and wraps it in
 * ConstrainedOnceSequence before returning it.
 */
package unnamed

open class SequenceUtils : MathUtils() {
    companion object {
        @JvmStatic
        fun <T> Iterator<T>.asSequence(): Sequence<T> {
            val sequence = Sequence { this }
            return if (sequence is ConstrainedOnceSequence<T>) sequence else ConstrainedOnceSequence(sequence)
        }
    }
}
