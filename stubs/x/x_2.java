package x;

import android.view.View;

/** Stand-in: asks the platform to dispatch insets to a view again. */
public final class x_2 {
    public static void c(View view) {
        view.requestApplyInsets();
    }
}
