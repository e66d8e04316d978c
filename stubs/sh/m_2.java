// Adapter: sh.m_2.b is a shrinker-outlined helper that appends four strings to a
// java.lang.StringBuilder and returns its text (the end of data-class toString methods): the same
// outline as format.ProfileStringFormatter.finish.
package sh;

public final class m_2 {
    private m_2() {
    }

    public static String b(StringBuilder sb, String a, String b, String c, String d) {
        return format.ProfileStringFormatter.finish(sb, a, b, c, d);
    }
}
