/*
 * Hosts the SDL game and bridges it to the Android UI. onCreate forces the native library to load
 * and passes the asset manager and a storage path to native code. Only then does it run SDL's own
 * setup, register the activity in ActivityHolder and install an insets listener. The static
 * methods post keyboard, overlay and exit work to the UI thread through ActivityHolder.activity,
 * and they return without action when no activity is registered. The exit method is the exception:
 * with no activity, it ends the process directly. The static fields are shared across all
 * instances and threads.
 */
package com.jalvinia.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import launcher.ActivityHolder;
import launcher.KeyboardTask;

import org.libsdl.app.SDLActivity;

import overlay.OverlayTask;

/**
 * SDL Activity
 */
public class GameSDLActivity extends SDLActivity {
    public static RelativeLayout overlayLayout;

    public static Button keyboardButton;

    public static Dialog keyboardDialog;

    public static Dialog launcherDialog;

    public static WebView webOverlay;

    /**
     * Volatile, so writes made on one thread are visible to readers on other threads.
     */
    public static volatile int safeInsetLeft = 0;
    public static volatile int safeInsetTop = 0;
    public static volatile int safeInsetRight = 0;
    public static volatile int safeInsetBottom = 0;

    /**
     * Returns a new array ordered left, top, right, bottom. Each field is read separately, so a
     * concurrent update can mix old and new values.
     */
    public static int[] getSafeAreaInsets() {
        return new int[]{safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom};
    }

    @Override
    public final String[] getLibraries() {
        // The same library that JalviNiaApplication loads.
        return new String[]{"JalviNiaCoreGame"};
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Each setup step has its own try block, so a failure such as a missing native method
        // skips only that step and super.onCreate still runs.
        try {
            // Reading initFlag runs JalviNiaApplication's static block, which loads the native
            // library, before any native method here is called.
            int initFlag = JalviNiaApplication.initFlag;
            getApplicationContext();
        } catch (Throwable ignored) {
        }
        try {
            PlatformFileUtils.init_asset_manager(getAssets());
        } catch (Throwable ignored) {
        }
        try {
            String storagePath = null;
            // Prefers the canonical path of the internal files directory, falls back to its plain
            // path if canonicalizing throws, and then to the external files directory. Nothing is
            // passed to native code when no non-empty path results.
            if (getFilesDir() != null) {
                storagePath = getFilesDir().getPath();
                try {
                    storagePath = getFilesDir().getCanonicalPath();
                } catch (Throwable ignored) {
                }
            } else if (getExternalFilesDir(null) != null) {
                storagePath = getExternalFilesDir(null).getPath();
            }
            if (storagePath != null && !storagePath.isEmpty()) {
                PlatformFileUtils.set_external_storage_path(storagePath);
            }
        } catch (Throwable ignored) {
        }
        super.onCreate(savedInstanceState);
        ActivityHolder.activity = this;
        View decorView = getWindow().getDecorView();
        SafeAreaInsetsListener insetsListener = new SafeAreaInsetsListener(5);
        decorView.setOnApplyWindowInsetsListener(insetsListener);
        // Asks for a fresh dispatch, so the listener receives the current insets rather than
        // waiting for the next change.
        decorView.requestApplyInsets();
    }

    public static native void KeyboardResultUnicode(String utf8, int requestCode);

    public static native void KeyboardCancel();

    public static native void nativeLauncherKeyboardCommit(String utf8);

    public static native void nativeLauncherKeyboardDismiss();

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: for example, 10 dp at density 2.75 gives 27.5, which rounds
        // to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Callable from any thread, because the KeyboardTask that shows the dialog runs on the UI
     * thread with a plain text input type.
     */
    public static void showKeyboardDialog(String defaultText, int requestCode) {
        Activity activity = ActivityHolder.activity;
        if (activity == null) {
            return;
        }

        KeyboardTask task = new KeyboardTask(activity, defaultText, requestCode, InputType.TYPE_CLASS_TEXT);
        activity.runOnUiThread(task);
    }

    public static void showLauncherKeyboard(String currentText, int cursorPosition) {
        Activity activity = ActivityHolder.activity;
        if (activity == null) {
            return;
        }

        KeyboardTask task = new KeyboardTask(activity, cursorPosition, currentText);
        activity.runOnUiThread(task);
    }

    public static void hideLauncherKeyboard() {
        Activity activity = ActivityHolder.activity;
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new UiTask(1));
    }

    public static void showWebOverlay(String url) {
        if (url == null || url.isEmpty()) return;
        Activity activity = ActivityHolder.activity;
        if (activity == null) return;
        activity.runOnUiThread(new OverlayTask(activity, url, 1, false));
    }

    public static void hideWebOverlay() {
        Activity activity = ActivityHolder.activity;
        if (activity == null) return;
        activity.runOnUiThread(new UiTask(3));
    }

    public static void performExitGame() {
        Activity activity = ActivityHolder.activity;
        if (activity == null) {
            // With no activity to post to, the process is killed directly; System.exit runs only
            // if killProcess has not already ended it.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            return;
        }

        activity.runOnUiThread(new UiTask(2));
    }
}
