/*
 * Value holder for a card's index, start location and target offset, where both locations are
 * packed longs that are compared and formatted through IntOffsets helpers. Equality and hash cover
 * all three fields, so the mutable targetOffset must not change while an instance serves as a hash
 * key.
 */
package app.cards;

import v.b2_2;
import t3.IntOffsets;

public final class CardPosition {

    public final long startLocation;
    public long targetOffset;
    public final int index;

    public CardPosition(long startLocation, long targetOffset, int index) {
        this.index = index;
        this.startLocation = startLocation;
        this.targetOffset = targetOffset;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CardPosition) {
                CardPosition that = (CardPosition)other;
                // Two positions are equal only when the indexes match and IntOffsets.b accepts
                // both location pairs.
                if (this.index == that.index && IntOffsets.b(this.startLocation, that.startLocation) && IntOffsets.b(this.targetOffset, that.targetOffset)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.index);
        // The hash starts from the index, mixes in startLocation through b2_2.a, and then adds the
        // Long hash of targetOffset.
        result = b2_2.a(result * 31, this.startLocation, 31);
        return Long.hashCode(this.targetOffset) + result;
    }

    public String toString() {
        String start = IntOffsets.e(this.startLocation);
        String target = IntOffsets.e(this.targetOffset);
        return d.u_2.a(target, ")", (new StringBuilder("CardPosition(index=")).append(this.index).append(", startLocation=").append(start).append(", targetOffset="));
    }
}
