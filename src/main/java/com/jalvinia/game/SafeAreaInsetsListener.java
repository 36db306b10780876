/*
 * Overwrites GameSDLActivity's four static safe-area fields each time the decor view receives
 * insets, so they always hold the last values dispatched.
 */
package com.jalvinia.game;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * The decor view's insets listener: records the safe area of the system bars and the display
 * cutout in GameSDLActivity.
 */
public final class SafeAreaInsetsListener implements View.OnApplyWindowInsetsListener {
    public SafeAreaInsetsListener(int index) {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // With both types in the mask, each side takes the larger inset: a top bar of 24 and a top
        // cutout of 80 give 80.
        Insets safe = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
        GameSDLActivity.safeInsetLeft = safe.left;
        GameSDLActivity.safeInsetTop = safe.top;
        GameSDLActivity.safeInsetRight = safe.right;
        GameSDLActivity.safeInsetBottom = safe.bottom;
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
