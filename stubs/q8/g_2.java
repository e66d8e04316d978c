// q8.g_2 is a helper the app's compiled code shares (not a library class), written from its callers:
// a(value, hash, 31) is one step of a generated hashCode, (Integer.hashCode(value) + hash) * 31.
package q8;

public final class g_2 {
    private g_2() {}

    public static int a(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }
}
