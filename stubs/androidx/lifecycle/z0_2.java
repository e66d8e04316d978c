// Stands for androidx.compose.ui.unit.DpKt's DpSize(width, height) (compose-ui-unit) under the
// obfuscated name z0_2 that some Java callers import from androidx.lifecycle: a(width, height) is the
// packed DpSize (width's float bits high, height's low), as DpSize packs them.
package androidx.lifecycle;

public final class z0_2 {
    private z0_2() {
    }

    public static long a(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
