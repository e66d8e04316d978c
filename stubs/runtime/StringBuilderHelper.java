// Stands for a shrinker-outlined java.lang.StringBuilder sequence of generated toString code:
// appendPairs appends four parts.
package runtime;

public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static void appendPairs(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
