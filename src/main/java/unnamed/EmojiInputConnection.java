/*
 * Wraps a TextView's input connection so that when an input method deletes text around the cursor,
 * any emoji span the deletion touches is removed whole. Both delete methods first call
 * SurrogateDeleter on the view's current Editable. If it returns true the deletion is done;
 * otherwise the call passes unchanged to the wrapped connection. When the emoji2 checks in the
 * constructor pass, the constructor also makes sure the editor's extras Bundle exists and hands
 * the EditorInfo on.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final SurrogateDeleter deleter;
    public final TextView view;


    public EmojiInputConnection(TextView textView, InputConnection inputConnection, EditorInfo editorInfo) {
        // Because mutable is false, the wrapped target cannot be replaced later through setTarget.
        super(inputConnection, false);
        this.view = textView;
        this.deleter = new SurrogateDeleter();
        if (androidx.emoji2.text.u5d1.ג()) {
            androidx.emoji2.text.u5d1 emojiCompat = androidx.emoji2.text.u5d1.א();
            // A null editorInfo is not passed on. extras is created first so the receiving call
            // gets a non-null Bundle.
            if (emojiCompat.ד() && editorInfo != null) {
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                emojiCompat.ה.ג(editorInfo);
            }
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // true means SurrogateDeleter has already deleted an emoji range in a batch edit. false
        // sends the same char lengths to the wrapped connection.
        return this.deleter.deleteSurrounding(this, this.view.getEditableText(), beforeLength, afterLength, false) ? true : super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Works like deleteSurroundingText, but the lengths count code points, so a surrogate pair
        // counts as one unit.
        return this.deleter.deleteSurrounding(this, this.view.getEditableText(), beforeLength, afterLength, true) ? true : super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    public static class SurrogateDeleter {
        /**
         * Returns true only after it has deleted text. It returns false, changing nothing, for a
         * null Editable, negative lengths, no cursor, a non-empty selection, a broken surrogate
         * pair in code-point mode, or a range with no EmojiSpan.
         */
        public boolean deleteSurrounding(InputConnection inputConnection, Editable editable, int before, int after, boolean inCodePoints) {
            EmojiSpan[] spans;
            Object instanceLock = androidx.emoji2.text.u5d1.י;
            boolean deleted = true;
            if (editable != null && before >= 0 && after >= 0) {
                int selectionStart = Selection.getSelectionStart(editable);
                int selectionEnd = Selection.getSelectionEnd(editable);
                // Only a collapsed cursor is handled; a ranged selection is left to the wrapped
                // connection.
                if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                    return false;
                }
                if (inCodePoints) {
                    // Walk back over code points, failing on a broken surrogate pair.
                    int remaining = Math.max(before, 0);
                    int length = editable.length();
                    if (selectionStart < 0 || length < selectionStart || remaining < 0) {
                        selectionStart = -1;
                    } else {
                        // Going backward, each BMP char or each low-then-high pair counts as one
                        // code point. A lone surrogate of either kind ends the walk with -1.
                        // Example: text "a" followed by one pair at 1..2, cursor 3, before 1: char
                        // 2 is low and char 1 is high, so the start becomes 1.
                        boolean expectHighSurrogate = false;
                        while (true) {
                            if (remaining == 0) {
                                break;
                            }
                            selectionStart--;
                            if (selectionStart < 0) {
                                if (expectHighSurrogate) {
                                    selectionStart = -1;
                                } else {
                                    // If the text runs out before the count is met, the start
                                    // clamps to 0, unless the walk stopped halfway through a pair.
                                    selectionStart = 0;
                                }
                                break;
                            }
                            char previous = editable.charAt(selectionStart);
                            if (!expectHighSurrogate) {
                                if (Character.isSurrogate(previous)) {
                                    if (Character.isHighSurrogate(previous)) {
                                        selectionStart = -1;
                                        break;
                                    }
                                    expectHighSurrogate = true;
                                } else {
                                    remaining--;
                                }
                            } else if (Character.isHighSurrogate(previous)) {
                                remaining--;
                                expectHighSurrogate = false;
                            } else {
                                selectionStart = -1;
                                break;
                            }
                        }
                    }
                    // Walk forward over code points, failing on a broken surrogate pair.
                    int remainingAfter = Math.max(after, 0);
                    int textLength = editable.length();
                    if (selectionEnd < 0 || textLength < selectionEnd || remainingAfter < 0) {
                        after = -1;
                    } else {
                        // Mirrors the backward walk: after becomes the absolute end index, clamped
                        // to the text length, or -1 for a broken pair.
                        boolean expectLowSurrogate = false;
                        while (true) {
                            if (remainingAfter == 0) {
                                after = selectionEnd;
                                break;
                            }
                            if (selectionEnd >= textLength) {
                                after = expectLowSurrogate ? -1 : textLength;
                                break;
                            }
                            char next = editable.charAt(selectionEnd);
                            if (!expectLowSurrogate) {
                                if (Character.isSurrogate(next)) {
                                    if (Character.isLowSurrogate(next)) {
                                        after = -1;
                                        break;
                                    }
                                    expectLowSurrogate = true;
                                } else {
                                    remainingAfter--;
                                }
                            } else if (Character.isLowSurrogate(next)) {
                                remainingAfter--;
                                expectLowSurrogate = false;
                            } else {
                                after = -1;
                                break;
                            }
                            selectionEnd++;
                        }
                    }
                    if (selectionStart == -1 || after == -1) {
                        return false;
                    }
                    // From here on, before and after are absolute indices, not lengths.
                    before = selectionStart;
                } else {
                    // Char mode only clamps: cursor 5, before 10 and after 3 in 6 chars of text
                    // give the range 0..6.
                    before = Math.max(selectionStart - before, 0);
                    after = Math.min(selectionEnd + after, editable.length());
                }
                // Finds the EmojiSpans that overlap the range, and each one widens the range to
                // cover the whole span. Example: span 3..7, cursor 7, before 1 gives 6..7, which
                // widens to 3..7, so the whole emoji is deleted.
                spans = (EmojiSpan[]) editable.getSpans(before, after, EmojiSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        before = Math.min(spanStart, before);
                        after = Math.max(spanEnd, after);
                    }
                    int start = Math.max(before, 0);
                    int end = Math.min(after, editable.length());
                    // The delete is wrapped in a batch edit so the input method receives it as one
                    // change.
                    inputConnection.beginBatchEdit();
                    editable.delete(start, end);
                    inputConnection.endBatchEdit();
                    return deleted;
                }
                // With no emoji in range, returns false so the wrapped connection does a plain
                // deletion.
                return false;
            }
            return false;
        }
    }
}
