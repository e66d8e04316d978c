/*
 * Immutable width and height pair, compared by value and printed with both fields.
 */
package app.ui2;

/**
 * Width and height of a cutout.
 */
public final class CutoutSize {
    public final int width;
    public final int height;

    public CutoutSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CutoutSize)) {
            return false;
        }
        CutoutSize otherSize = (CutoutSize) other;
        // Width and height must both match. A non-CutoutSize argument, including null, is never
        // equal.
        if (width != otherSize.width) {
            return false;
        }
        return height == otherSize.height;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so width 2 and height 3 give 2 * 31 + 3 = 65.
        // Equal sizes therefore always share a hash.
        int result = Integer.hashCode(width) * 31;
        return Integer.hashCode(height) + result;
    }

    @Override
    public final String toString() {
        return "CutoutSize(width=" + width + ", height=" + height + ")";
    }
}
