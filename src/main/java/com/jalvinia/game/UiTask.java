/*
 * Runs one of three UI-thread actions picked by the index fixed at construction; any other index
 * does nothing. Case 3 clears the static overlay fields, and OverlayTask tests those fields to
 * decide whether to build a new overlay.
 */
package com.jalvinia.game;

import android.app.Activity;
import android.os.Process;
import android.view.ViewGroup;

import launcher.ActivityHolder;

/**
 * A task run on the UI thread, chosen by its index: 1 hides the launcher keyboard, 2 exits the
 * game and 3 hides the web overlay.
 */
public final class UiTask implements Runnable {
    private final int index;

    public UiTask(int index) {
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 1:
                if (GameSDLActivity.launcherDialog != null) {
                    GameSDLActivity.launcherDialog.dismiss();
                    // Dismissing fires KeyboardTask's dismiss listener, which reports a dismissal
                    // to the engine unless OK was pressed; the field is then cleared so a later
                    // call finds no dialog.
                    GameSDLActivity.launcherDialog = null;
                }
                break;
            case 2:
                Activity activity = ActivityHolder.activity;
                if (activity != null) {
                    activity.finish();
                }
                // This runs even when no activity is held, so the process always ends.
                Process.killProcess(Process.myPid());
                break;
            case 3:
                ViewGroup layout = GameSDLActivity.overlayLayout;
                if (layout != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                if (GameSDLActivity.webOverlay != null) {
                    GameSDLActivity.webOverlay.destroy();
                }
                GameSDLActivity.overlayLayout = null;
                GameSDLActivity.webOverlay = null;
                break;
        }
    }
}
