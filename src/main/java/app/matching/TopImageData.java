/*
 * A value holder that pairs a matched item with a point and a long size, with equality, hashing
 * and text form built from all three fields.
 */
package app.matching;

import app.ui2.Point;

public final class TopImageData {
    public final MatchedItem matching;
    public final Point coordinates;
    public final long size;

    public TopImageData(MatchedItem matching, Point point, long size) {
        this.matching = matching;
        this.coordinates = point;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The matched item and point are compared with equals; the size goes through t3.n_2.b.
            return (obj instanceof TopImageData) && this.matching.equals(((TopImageData) obj).matching) && this.coordinates.equals(((TopImageData) obj).coordinates) && t3.n_2.b(this.size, ((TopImageData) obj).size);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The three hashes are combined with the multiplier 31: hash(matching) times 961, plus
        // hash(coordinates) times 31, plus Long.hashCode(size).
        return Long.hashCode(this.size) + ((this.coordinates.hashCode() + (this.matching.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return d.u_2.a(t3.n_2.c(this.size), ")",
                new StringBuilder("TopImage(matching=").append(this.matching).append(", coordinates=").append(this.coordinates).append(", size="));
    }
}
