// Stands for a shrinker-outlined java.lang.StringBuilder sequence of generated toString code:
// start makes a builder of five parts.
package text;

public final class LabelledStringBuilder {
    private LabelledStringBuilder() {
    }

    public static StringBuilder start(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }
}
