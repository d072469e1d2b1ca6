/*
 * Distinct named Sentinel markers for select states, plus one shared SelectMarkerObject instance.
 */
package unnamed

@JvmField
val NOT_SELECTED: Any = Sentinel("NOT_SELECTED")

@JvmField
val ALREADY_SELECTED: Any = Sentinel("ALREADY_SELECTED")

@JvmField
val UNDECIDED: Any = Sentinel("UNDECIDED")

@JvmField
val RESUMED: Any = Sentinel("RESUMED")

@JvmField
val selectMarker = SelectMarkerObject()
