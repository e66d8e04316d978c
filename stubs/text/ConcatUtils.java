// Stands for a shrinker-outlined end of generated toString code: appends a boolean and the closing
// text to a java.lang.StringBuilder and returns the string.
package text;

public final class ConcatUtils {
    private ConcatUtils() {
    }

    public static String concat(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
