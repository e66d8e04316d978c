/*
 * Wrapper for a single float size, which defaults to 0.
 */
package app.ui2;

/**
 * Holds a single size value.
 */
public final class SizeDp {
    public final float value;

    public SizeDp() {
        this(0);
    }

    public SizeDp(float value) {
        this.value = value;
    }

    /**
     * The int argument is discarded, and value is always 0.
     */
    public SizeDp(int defaults) {
        this(0.0F);
    }
}
