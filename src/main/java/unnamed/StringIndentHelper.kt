/*
 * Opens the Kotlin indent string helper class for subclassing, adding no members.
 */
package unnamed

import kotlin.text.StringsKt__IndentKt

public open class StringIndentHelper: StringsKt__IndentKt()
