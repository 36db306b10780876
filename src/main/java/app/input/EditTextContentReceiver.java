/*
 * Inserts text pasted or dropped into a TextView from any source other than the input method. The
 * text goes in at the selection: the first item with text replaces the selection, and each later
 * item is added after a newline at the cursor. Returning null reports the whole payload as
 * consumed.
 */
package app.input;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;
import android.widget.TextView;

public final class EditTextContentReceiver implements OnReceiveContentListener {
    public final ContentInfo onReceiveContent(View view, final ContentInfo payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }

        // From the input method, the payload is returned untouched, leaving it to the next handler.
        if (payload.getSource() == ContentInfo.SOURCE_INPUT_METHOD) return payload;

        ClipData clip = payload.getClip();

        int flags = payload.getFlags();

        boolean firstApplied = false;

        // Both casts are preconditions: the listener must be set on a TextView whose text is an
        // Editable, or a ClassCastException is thrown.
        TextView target = (TextView) view;

        Editable editable = (Editable) target.getText();

        Context context = target.getContext();
        for (int i = 0; i  < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence text;
            // Flag 1: insert as plain text without spans
            if ((flags & ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT) != 0) {
                text = item.coerceToText(context);
                // coerceToText can still return a Spanned, so toString drops its styling.
                if (text instanceof Spanned) {
                    text = text.toString();
                }
            } else {
                text = item.coerceToStyledText(context);
            }

            if (text != null) {
                if (!firstApplied) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Selection bounds may be reversed, or -1 when there is no selection. Ordering
                    // and clamping give a valid range: for example, start 5 and end 2 become 2..5,
                    // and -1, -1 becomes 0..0, an insert at the beginning.
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // Collapsing the selection to end first leaves a single cursor point, which
                    // the later items read as their insertion position.
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, text);
                    firstApplied = true;
                } else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                }
            }
        }
        return null;
    }
}
