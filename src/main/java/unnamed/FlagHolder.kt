/*
 * Keeps one mutable, nullable Boolean, static for Java, null until something assigns it.
 */
package unnamed

object FlagHolder {

    @JvmField
    var requireImei: Boolean? = null
}
