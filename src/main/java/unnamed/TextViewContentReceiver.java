/*
 * Pastes clip content into a TextView's editable text. Unless the content came from source 2, the
 * first non-null item replaces the current selection and each later item goes after a newline at
 * the cursor, and null is returned. Bit 1 of the flags strips styling by coercing items to plain
 * strings; otherwise styled text is kept.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class TextViewContentReceiver implements ReceiveContentListener {

    @Override
    public ContentInfoBuilder onReceiveContent(View view, ContentInfoBuilder contentInfoBuilder) {
        // Level 3 is Log.DEBUG, so the content is only logged when debug logging is on for the
        // ReceiveContent tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + contentInfoBuilder);
        }
        // Content from the input method is returned unhandled
        if (contentInfoBuilder.impl.getSource() == 2) {
            return contentInfoBuilder;
        }
        ClipData clip = contentInfoBuilder.impl.getClip();
        int flags = contentInfoBuilder.impl.getFlags();
        // The view must be a TextView whose text is Editable, or these casts throw
        // ClassCastException.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean contentReplaced = false;
        for (int i2 = 0; i2 < clip.getItemCount(); i2++) {
            ClipData.Item itemAt = clip.getItemAt(i2);
            CharSequence itemText;
            if ((flags & 1) != 0) {
                itemText = itemAt.coerceToText(context);
                if (itemText instanceof Spanned) {
                    // toString drops any spans that coerceToText kept.
                    itemText = itemText.toString();
                }
            } else {
                itemText = itemAt.coerceToStyledText(context);
            }
            // An item that coerces to null is skipped and doesn't count as the first.
            if (itemText != null) {
                if (!contentReplaced) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Start and end are ordered and clamped at 0: a reversed selection of 7 to 3
                    // replaces 3 to 7, and no selection (-1, -1) becomes an insert at 0.
                    int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // Collapsing the selection to its end before replacing leaves the cursor after
                    // the new text, where later items are inserted.
                    Selection.setSelection(editable, max2);
                    editable.replace(max, max2, itemText);
                    contentReplaced = true;
                } else {
                    // The newline goes in first and pushes the cursor past it, so the item lands
                    // on the new line.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), itemText);
                }
            }
        }
        // Null comes back once the loop has run, even when every item was null and the text is
        // unchanged.
        return null;
    }
}
