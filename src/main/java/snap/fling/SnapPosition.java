/*
 * Marks a snap position; Start is its singleton member, printed as "Start".
 */
package snap.fling;

public abstract interface SnapPosition {

    public final class Start implements SnapPosition {
        public static final Start INSTANCE = new Start();

        @Override
        public final String toString() {
            return "Start";
        }
    }
}
