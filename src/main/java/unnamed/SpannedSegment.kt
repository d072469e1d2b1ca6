/*
 * Holds a piece of text with optional character styles and its start and end values.
 */
package unnamed

import android.text.style.CharacterStyle

class SpannedSegment(val text: String, val spans: List<CharacterStyle>?, val start: Int, val end: Int)
