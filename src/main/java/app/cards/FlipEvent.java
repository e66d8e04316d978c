/*
 * Immutable flip signal made of a shuffle flag and a timestamp. The no-argument constructor and
 * the int constructor both give an unshuffled event at time zero, and the int constructor ignores
 * its argument. Two events with the same flag differ whenever their timestamps differ.
 */
package app.cards;

public final class FlipEvent {

    public final boolean shouldShuffle;
    public final long timestamp;

    public FlipEvent() {
        this(0);
    }

    public FlipEvent(int i) {
        this(false, 0L);
    }

    public FlipEvent(boolean shouldShuffle, long timestamp) {
        this.shouldShuffle = shouldShuffle;
        this.timestamp = timestamp;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FlipEvent) {
                FlipEvent that = (FlipEvent)other;
                if (shouldShuffle == that.shouldShuffle && timestamp == that.timestamp) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash starts from the hash of a constant false, mixes in shouldShuffle through
        // f1.f_2.a, and then adds the timestamp's hash.
        int result = Boolean.hashCode(false);
        result = f1.f_2.a(result * 31, 31, shouldShuffle);
        return Long.hashCode(timestamp) + result;
    }

    public String toString() {
        boolean shuffle = shouldShuffle;
        long time = timestamp;
        StringBuilder builder = new StringBuilder("FlipEvent(shouldAllFlip=");
        // The shouldAllFlip entry is always printed as false; no field backs it.
        builder.append(false);
        builder.append(", shouldShuffle=").append(shuffle).append(", timestamp=").append(time);
        builder.append(")");
        return builder.toString();
    }
}
