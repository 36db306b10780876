/*
 * The static GameSDLActivity.webOverlay decides the path. While it is null, the layout and WebView
 * are built and both are stored in GameSDLActivity, where UiTask's case 3 later removes and clears
 * them. Every call, the first included, loads url into the stored WebView.
 */
package overlay;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.jalvinia.game.GameSDLActivity;

/**
 * Shows url in the web overlay, a WebView filling a layout over the game's content; an overlay
 * already up loads the new url.
 */
public final class OverlayTask implements Runnable {
    private final Activity activity;
    private final String url;

    /** index is the task's index, 1; the flag is kept as the caller gives it. */
    public OverlayTask(Activity activity, String url, int index, boolean flag) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        if (GameSDLActivity.webOverlay == null) {
            RelativeLayout layout = new RelativeLayout(activity);
            WebView webView = new WebView(activity);
            layout.addView(webView, new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            // addContentView adds the layout next to the existing content, so it is drawn above
            // the game view.
            activity.addContentView(layout, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            GameSDLActivity.overlayLayout = layout;
            GameSDLActivity.webOverlay = webView;
        }
        GameSDLActivity.webOverlay.loadUrl(url);
    }
}
