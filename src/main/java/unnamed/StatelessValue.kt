/*
 * A ValueContract whose instances all equal one another, while hashCode and toString both throw
 * NullPointerException.
 */
package unnamed

class StatelessValue2 : ValueContract {

    override fun equals(other: Any?) : Boolean {
        return other is StatelessValue2
    }

    override fun hashCode() : Int {
        throw NullPointerException()
    }

    override fun toString() : String {
        throw NullPointerException()
    }
}
