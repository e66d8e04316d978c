/*
 * Holds a sign flag and a raw long, splitting the long into a quotient and a remainder by ten,
 * stored as seconds and nanos.
 */
package timing;

public final class Duration2 {

    public static final Duration2 INFINITE = new Duration2(true, 4611686018427387903L);

    public final long value;
    public final boolean negative;
    public final long seconds;
    public final long nanos;

    static {
        new Duration2(false, Long.MAX_VALUE);
    }

    public Duration2(boolean negative, long value) {
        this.value = value;
        this.negative = negative;
        // For value 25 this gives seconds 2 and nanos 5. For a negative value such as -25 it gives
        // -2 and -5, because Java division truncates toward zero.
        this.seconds = value / 10;
        this.nanos = value % 10;
    }
}
