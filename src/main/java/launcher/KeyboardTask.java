/*
 * Builds and shows one AlertDialog around an EditText preloaded with the given text. An inputType
 * of 0, which the cursor constructor always passes, selects the launcher mode; any other value
 * selects the text mode. Each mode stores its dialog in a static field of GameSDLActivity, where
 * other code reads it to close the dialog. Pasted text goes through EditTextContentReceiver.
 */
package launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import app.input.EditTextContentReceiver;

import com.jalvinia.game.GameSDLActivity;

/**
 * Shows a keyboard dialog: the text keyboard, whose OK hands its text and request code to the
 * engine, or the launcher keyboard, whose OK commits its text.
 */
public final class KeyboardTask implements Runnable {
    private final Activity activity;
    private final String text;
    /** The request code, or the launcher keyboard's cursor position. */
    private final int number;
    /** The text keyboard's input type, or 0 for the launcher keyboard. */
    private final int inputType;
    /**
     * OK sets this before the dialog dismisses itself, so the dismiss listener reports a dismissal
     * only when the dialog closed without OK.
     */
    private boolean committed;

    public KeyboardTask(Activity activity, String defaultText, int requestCode, int inputType) {
        this.activity = activity;
        this.text = defaultText;
        this.number = requestCode;
        this.inputType = inputType;
    }

    public KeyboardTask(Activity activity, int cursorPosition, String currentText) {
        this(activity, currentText, cursorPosition, 0);
    }

    @Override
    public void run() {
        EditText editText = new EditText(activity);
        editText.setText(text);
        editText.setOnReceiveContentListener(new String[]{"text/*"}, new EditTextContentReceiver());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(editText);
        if (inputType == 0) {
            // Clamps the cursor into the text: with "hello", 9 becomes 5 and -2 becomes 0.
            editText.setSelection(Math.max(0, Math.min(number, editText.length())));
            GameSDLActivity.launcherDialog = builder.setPositiveButton(android.R.string.ok, (d, which) -> {
                committed = true;
                GameSDLActivity.nativeLauncherKeyboardCommit(editText.getText().toString());
            }).setOnDismissListener(d -> {
                if (!committed) {
                    GameSDLActivity.nativeLauncherKeyboardDismiss();
                }
            }).show();
        } else {
            editText.setInputType(inputType);
            // The cancel button, and cancelling with back or an outside touch, both report
            // KeyboardCancel; this mode has no dismiss listener.
            GameSDLActivity.keyboardDialog = builder.setPositiveButton(android.R.string.ok, (d, which) ->
                    GameSDLActivity.KeyboardResultUnicode(editText.getText().toString(), number))
                    .setNegativeButton(android.R.string.cancel, (d, which) -> GameSDLActivity.KeyboardCancel())
                    .setOnCancelListener(d -> GameSDLActivity.KeyboardCancel())
                    .show();
        }
    }
}
