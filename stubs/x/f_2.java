package x;

import android.view.ContentInfo;

/** Stand-in: the received payload, over the platform's ContentInfo. */
public final class f_2 {
    public final e_2 a;

    public f_2(ContentInfo info) {
        a = new e_2(info);
    }
}
