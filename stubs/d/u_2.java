// Adapter: d.u_2 stands for the R8 string-concatenation outline: a(value, suffix, builder) appends
// value and then suffix to builder and returns the built string.
package d;

public final class u_2 {
    private u_2() {}

    public static String a(String value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
