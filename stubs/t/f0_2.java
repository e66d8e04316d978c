// t.f0_2 is a helper the app's compiled code shares (not a library class), written from its callers:
// a(first, second, prefix, middle, suffix) starts a generated toString, prefix + first + middle + second + suffix.
package t;

public final class f0_2 {
    private f0_2() {}

    public static StringBuilder a(int first, int second, String prefix, String middle, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first).append(middle).append(second).append(suffix);
        return builder;
    }
}
