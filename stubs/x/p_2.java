package x;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

/**
 * Stand-in: a content-receive listener, handed on to the platform's OnReceiveContentListener.
 * a(view, payload) returns the payload left over, or null when all of it was taken.
 */
public interface p_2 extends OnReceiveContentListener {
    f_2 a(View view, f_2 payload);

    @Override
    default ContentInfo onReceiveContent(View view, ContentInfo payload) {
        f_2 rest = a(view, new f_2(payload));
        return rest == null ? null : rest.a.info;
    }
}
