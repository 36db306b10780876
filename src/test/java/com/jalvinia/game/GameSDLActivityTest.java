/*
 * Robolectric tests of GameSDLActivity's static entry points. Each test builds a fresh activity,
 * then checks either the UI result or the engine calls, which appear as text on System.out and are
 * captured in a buffer. The static dialogs, the overlay fields and ActivityHolder are shared by
 * all tests, so each test depends on the state its own calls set up.
 */
package com.jalvinia.game;

import static com.jalvinia.game.GameSDLActivity.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ApplicationExitInfo;
import android.app.Dialog;
import android.content.ClipData;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Process;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.ContentInfo;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.EditText;

import app.input.EditTextContentReceiver;
import app.input.ExitTraceReporter;

import io.sentry.android.core.performance.AppStartMetrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import launcher.ActivityHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class GameSDLActivityTest {
    /**
     * Collects everything printed while a test runs; engineGot searches it for the text of a call,
     * such as "KeyboardCancel()".
     */
    private final ByteArrayOutputStream engine = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private GameSDLActivity activity;

    @Before
    public void start() {
        // Redirected before the activity is built, so calls made during startup are captured too.
        System.setOut(new PrintStream(engine, true));
        activity = Robolectric.buildActivity(GameSDLActivity.class).setup().get();
    }

    @After
    public void printEngineCalls() {
        System.setOut(stdout);
        // Echoes the captured calls so they still appear in the test output.
        System.out.print(engine);
    }

    private boolean engineGot(String call) {
        return engine.toString().contains(call);
    }

    private static EditText editTextOf(Dialog dialog) {
        return (EditText) shadowOf((AlertDialog) dialog).getView();
    }

    private static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        // Idling the main looper runs posted callbacks, such as dismiss listeners, before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startHandsAssetsAndFilesToEngine() throws Exception {
        assertTrue(activity.getApplication() instanceof JalviNiaApplication);
        assertTrue(AppStartMetrics.getInstance().getApplicationOnCreateTimeSpan().hasStopped());
        assertSame(activity, ActivityHolder.activity);
        assertTrue(engineGot("init_asset_manager(android.content.res.AssetManager@"));
        assertTrue(engineGot("set_external_storage_path(" + activity.getFilesDir().getCanonicalPath() + ")"));

        // Insets dispatched through the decor view reach SafeAreaInsetsListener; getSafeAreaInsets
        // gives left, top, right and bottom, so 10, 20, 30 and 40 come back in that order.
        activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(10, 20, 30, 40)).build());
        assertArrayEquals(new int[]{10, 20, 30, 40}, getSafeAreaInsets());
    }

    @Test
    public void exitReporterLogsOnlyAnExitWithTrace() {
        String tag = Thread.currentThread().getName();
        ActivityManager manager = activity.getSystemService(ActivityManager.class);
        ApplicationExitInfoBuilder exit = ApplicationExitInfoBuilder.newBuilder()
                .setReason(ApplicationExitInfo.REASON_ANR);
        shadowOf(manager).addApplicationExitInfo(exit.build());
        new ExitTraceReporter(5, activity).run();
        // This record has no trace stream, so no warning appears under this thread's tag.
        assertTrue(ShadowLog.getLogsForTag(tag).isEmpty());

        // A record with a trace, added later, becomes the newest, and the reporter logs its text.
        exit.setTraceInputStream(new ByteArrayInputStream("main blocked".getBytes()));
        shadowOf(manager).addApplicationExitInfo(exit.build());
        new ExitTraceReporter(5, activity).run();
        assertTrue(ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains("main blocked")));
    }

    @Test
    public void textKeyboardHandsTextOrCancelToEngine() {
        // Text mode; 7 is the request code that must come back with the text on OK.
        showKeyboardDialog("abc", 7);
        assertTrue(keyboardDialog.isShowing());
        EditText editText = editTextOf(keyboardDialog);
        assertEquals("abc", editText.getText().toString());
        editText.setText("hello");
        click(keyboardDialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(engineGot("KeyboardResultUnicode(hello, 7)"));

        showKeyboardDialog("abc", 8);
        click(keyboardDialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(engineGot("KeyboardCancel()"));
    }

    @Test
    public void launcherKeyboardCommitsOrDismisses() {
        showLauncherKeyboard("hello", 2);
        assertEquals(2, editTextOf(launcherDialog).getSelectionStart());
        click(launcherDialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(engineGot("nativeLauncherKeyboardCommit(hello)"));
        // OK set the committed flag, so the dismissal that follows reports nothing.
        assertFalse(engineGot("nativeLauncherKeyboardDismiss"));

        showLauncherKeyboard("hello", 0);
        Dialog dialog = launcherDialog;
        // Closing without OK lets the dismiss listener report a dismissal.
        hideLauncherKeyboard();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(engineGot("nativeLauncherKeyboardDismiss()"));
    }

    @Test
    public void pastePutsItemsAtSelectionOnNewLines() {
        // With the cursor at 1 in "ab", both clip items go in at the cursor, joined by a newline,
        // between a and b.
        showLauncherKeyboard("ab", 1);
        EditText editText = editTextOf(launcherDialog);
        SpannableString bold = new SpannableString("two");
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
        ClipData clip = ClipData.newPlainText("", "one");
        clip.addItem(new ClipData.Item(bold));
        editText.performReceiveContent(new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).build());
        assertEquals("aone\ntwob", editText.getText().toString());
        // The bold span of the second item survives a normal paste.
        assertEquals(1, editText.getText().getSpans(0, 9, StyleSpan.class).length);

        editText.setText("");
        editText.performReceiveContent(new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD)
                .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build());
        assertEquals("one\ntwo", editText.getText().toString());
        assertEquals(0, editText.getText().getSpans(0, 7, StyleSpan.class).length);

        ContentInfo fromInputMethod = new ContentInfo.Builder(clip, ContentInfo.SOURCE_INPUT_METHOD).build();
        // Content from the input method is handed back unconsumed and leaves the text unchanged.
        assertSame(fromInputMethod, new EditTextContentReceiver().onReceiveContent(editText, fromInputMethod));
        assertEquals("one\ntwo", editText.getText().toString());
    }

    @Test
    public void webOverlayShowsReloadsAndHides() {
        showWebOverlay("https://news.example.test/a");
        WebView webView = webOverlay;
        // The overlay layout sits in the content frame, over the game view.
        assertSame(activity.findViewById(android.R.id.content), overlayLayout.getParent());
        assertEquals("https://news.example.test/a", shadowOf(webView).getLastLoadedUrl());

        showWebOverlay("https://news.example.test/b");
        showWebOverlay("");
        showWebOverlay(null);
        // Later calls reuse the same WebView; an empty or null url leaves the last loaded url at
        // the second one.
        assertSame(webView, webOverlay);
        assertEquals("https://news.example.test/b", shadowOf(webView).getLastLoadedUrl());

        hideWebOverlay();
        // Hiding detaches the layout from the content frame and clears both static fields.
        assertNull(webView.getParent().getParent());
        assertNull(webOverlay);
        assertNull(overlayLayout);
    }

    @Test
    public void exitFinishesActivityAndKillsProcess() {
        performExitGame();
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void withNoActivityCallsReturnSilently() {
        // With no held activity, every call returns quietly and no overlay is built.
        ActivityHolder.activity = null;
        showKeyboardDialog("abc", 7);
        showLauncherKeyboard("abc", 1);
        hideLauncherKeyboard();
        showWebOverlay("https://news.example.test/a");
        hideWebOverlay();
        assertNull(webOverlay);
    }
}
