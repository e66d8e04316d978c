// Adapter: f1.k2_2.c is a shrinker-outlined helper that appends four strings to a
// java.lang.StringBuilder in order (used by data-class toString methods).
package f1;

public final class k2_2 {
    private k2_2() {
    }

    public static void c(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
