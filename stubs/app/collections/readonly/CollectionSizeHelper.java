// Stands for the Kotlin standard library's collectionSizeOrDefault (kotlin.collections, internal to
// the library, so Java callers reach it under this name): the size of a Collection, otherwise the default.
package app.collections.readonly;

import java.util.Collection;

public final class CollectionSizeHelper {
    private CollectionSizeHelper() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
