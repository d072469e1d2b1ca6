package unnamed

/**
 * Single instance standing for the unit value.
 */
object UnitObject {
    /**
     * Returns the same text as Kotlin's own Unit, so the two print alike.
     */
    override fun toString(): String {
        return "kotlin.Unit"
    }
}
