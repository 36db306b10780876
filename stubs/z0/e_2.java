package z0;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the Kotlin runtime's null checks. */
public final class e_2 {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
