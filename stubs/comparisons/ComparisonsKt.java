// Adapter: comparisons.ComparisonsKt stands for kotlin.comparisons.ComparisonsKt (the Kotlin
// standard library's comparison functions); Java callers reach its members here.
package comparisons;

public final class ComparisonsKt {
    private ComparisonsKt() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
