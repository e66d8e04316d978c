/*
 * Immutable integer coordinate pair with value equality and a readable toString.
 */
package app.ui2;

/**
 * Specifies the x and y coordinates of a point.
 */
public final class Point {
    public final int x;
    public final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Point)) {
            return false;
        }
        // Points are equal only when both x and y match. Null and other types return false.
        Point otherPoint = (Point) other;
        if (x != otherPoint.x) {
            return false;
        }
        return y == otherPoint.y;
    }

    @Override
    public final int hashCode() {
        // Since Integer.hashCode is the identity on ints, point (1, 4) hashes to 1 * 31 + 4 = 35.
        int result = Integer.hashCode(x) * 31;
        return Integer.hashCode(y) + result;
    }

    @Override
    public final String toString() {
        return "Point(x=" + x + ", y=" + y + ")";
    }
}
