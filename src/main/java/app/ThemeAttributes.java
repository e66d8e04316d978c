/*
 * Exposes two integer attribute ids as one shared static array.
 */
package app;

public final class ThemeAttributes {
    public static final int[] attrIds = {2130969117, 2130969905};
}
