// Stands for kotlin.collections.EmptyList (internal to the Kotlin stdlib): a = its single instance, the empty list.
package to;

import java.util.List;

public final class w_2 {
    public static final List a = kotlin.collections.CollectionsKt.emptyList();

    private w_2() {}
}
