// Adapter: b7.c0_2.b is a shrinker-outlined helper that starts a java.lang.StringBuilder with five
// strings in order (used by data-class toString methods): the same outline as
// text.LabelledStringBuilder.start.
package b7;

public final class c0_2 {
    private c0_2() {
    }

    public static StringBuilder b(String a, String b, String c, String d, String e) {
        return text.LabelledStringBuilder.start(a, b, c, d, e);
    }
}
