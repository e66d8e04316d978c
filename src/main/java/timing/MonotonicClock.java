/*
 * Records System.nanoTime once, when the class is initialized, and reports the nanoseconds elapsed
 * since then. nanoTime is monotonic, so the differences are unaffected by wall-clock changes.
 */
package timing;

public final class MonotonicClock {
    public static final int ZERO;
    public static final long startNanos;

    static {
        ZERO = 0;
        startNanos = System.nanoTime();
    }

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
