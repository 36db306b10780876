package org.libsdl.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for SDL's Java layer: loads the libraries that getLibraries() names and shows a
 * plain layout.
 */
public class SDLActivity extends Activity {
    protected String[] getLibraries() {
        // Empty here, so nothing loads; SDL's own list names its libraries.
        return new String[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (String library : getLibraries()) {
            System.loadLibrary(library);
        }
        setContentView(new FrameLayout(this));
    }
}
