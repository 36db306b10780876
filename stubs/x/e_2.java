package x;

import android.content.ClipData;
import android.view.ContentInfo;

/** Stand-in: the fields of a received payload, read from the platform's ContentInfo. */
public final class e_2 {
    final ContentInfo info;

    e_2(ContentInfo info) {
        this.info = info;
    }

    public int b() {
        return info.getSource();
    }

    public ClipData d() {
        return info.getClip();
    }

    public int m() {
        return info.getFlags();
    }
}
