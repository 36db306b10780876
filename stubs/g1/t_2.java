package g1;

import kotlin.text.StringsKt;

/** Stand-in for a Kotlin runtime helper: starts-with, ignoring case when asked. */
public final class t_2 {
    public static boolean d0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
