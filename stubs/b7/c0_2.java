// Adapter: b7.c0_2.b is a shrinker-outlined helper that starts a java.lang.StringBuilder with five
// strings in order (used by data-class toString methods).
package b7;

public final class c0_2 {
    private c0_2() {
    }

    public static StringBuilder b(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }
}
