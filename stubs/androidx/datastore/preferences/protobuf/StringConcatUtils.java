// Stands for a shrinker-outlined java.lang.StringBuilder sequence of generated toString code that the
// shrinker moved under this (not served) library package: concat makes a builder of five parts.
package androidx.datastore.preferences.protobuf;

public final class StringConcatUtils {
    private StringConcatUtils() {
    }

    public static StringBuilder concat(String a, String b, String c, int d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }
}
