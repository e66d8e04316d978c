// Stands for a shrinker-outlined java.lang.StringBuilder sequence of generated toString code
// (the decompiler named it ProfileStringFormatter): finish appends four parts and returns the text.
package format;

public final class ProfileStringFormatter {
    private ProfileStringFormatter() {
    }

    public static String finish(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }
}
