package x;

import java.lang.reflect.Field;

/** Stand-in: holds a static Field that nothing here sets. */
public final class i0 {
    public static Field a;
}
