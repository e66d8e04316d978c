// Adapter: v.b2_2 stands for the hash step of a Long field in a generated hashCode, as the shrinker
// left it in the Compose animation package: `a(acc, value, 31)` = (acc + value.hashCode()) * 31.
package v;

public final class b2_2 {
    private b2_2() {
    }

    public static int a(int acc, long value, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
}
