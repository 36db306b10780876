package o0;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Stand-in for a Kotlin runtime helper: adds all elements to a collection. */
public final class o_2 {
    public static <T> boolean Y(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
