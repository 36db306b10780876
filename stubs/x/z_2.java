package x;

import android.view.View;

/** Stand-in: sets a view's insets listener on the platform. */
public final class z_2 {
    public static void u(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
