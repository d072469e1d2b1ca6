/*
 * Holds one immutable setting: a key, a nullable value, and enabled and hidden flags.
 */
package unnamed

class ConfigEntry(
    /*** 键  */
    @JvmField val key: String,

    /*** 值  */
    @JvmField val value: String?,

    /*** 启用  */
    @JvmField val enabled: Boolean,

    @JvmField val hidden: Boolean
)
