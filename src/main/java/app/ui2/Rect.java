/*
 * Four mutable integer edges with field-by-field equality, a combined hash and a labelled string
 * form.
 */
package app.ui2;

import t.f0_2;

/**
 * Left, top, right and bottom edges of a rectangle.
 */
public final class Rect {
    /**
     * There is no constructor, so all four edges start at 0 and are set directly.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rect)) {
            return false;
        }
        Rect otherRect = (Rect) other;
        // Edges are compared in the order left, top, right, bottom, and the first mismatch returns
        // false.
        if (left != otherRect.left) {
            return false;
        }
        if (top != otherRect.top) {
            return false;
        }
        if (right != otherRect.right) {
            return false;
        }
        return bottom == otherRect.bottom;
    }

    @Override
    public final int hashCode() {
        // The hash starts from left times 31 and folds in top and right through q8.g_2.a before
        // adding bottom. Changing any edge changes the hash.
        int result = Integer.hashCode(this.left) * 31;
        int withTop = q8.g_2.a(top, result, 31);
        int withRight = q8.g_2.a(right, withTop, 31);
        return Integer.hashCode(bottom) + withRight;
    }

    @Override
    public final String toString() {
        // The fields are copied to locals first, so the string is built from one consistent read
        // of each edge.
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;
        return f0_2.a(left, top, "Rect(left=", ", top=", ", right=").append(right).append(", bottom=").append(bottom)
                .append(")").toString();
    }
}
