/*
 * One volatile static slot for the current Activity; anything that reads it must allow for null.
 */
package launcher;

import android.app.Activity;

/**
 * Holds the running GameSDLActivity, so that the engine's static calls find it.
 */
public final class ActivityHolder {
    public static volatile Activity activity;
}
