/*
 * Holds the layout and timing numbers for three preset intro animations and derives a few extra
 * values from them once, in the constructor. SHORT, MEDIUM and LONG are the only instances created
 * here. equals, hashCode and toString cover the eight constructor inputs; offsetY, viewPortHeight
 * and packedDimensions are left out because they are computed from those inputs. BLOB_PATH is a
 * shared static outline built once when the class loads.
 */
package app.ui.intro;

import android.graphics.Path;

import f1.k2_2;

import v.w1_2;

import androidx.compose.ui.unit.Dp;
import unit.Dimensions;

public final class AnimationSetting {

    /**
     * For SHORT, offsetY is 88 + 0 + 58 = 146 and viewPortHeight is 50 + 0 = 50; MEDIUM gives 158
     * and 130, and LONG gives 235 and 200.
     */
    public static final AnimationSetting SHORT = new AnimationSetting(30000, 58, 0, 125, 230, 50, 0, 7);

    public static final AnimationSetting MEDIUM = new AnimationSetting(
            40000, 58, 12, 150, 230, 100, 30, 10);

    /**
     * imageSize is written 250f here, but the int literals in the other presets widen to float the
     * same way.
     */
    public static final AnimationSetting LONG = new AnimationSetting(
            50000,  135, 12, 250f, 230, 100, 100, 15);

    public final float topPadding;

    public final float viewPortBottomPadding;

    public final float viewPortTopPadding;

    public final float dpPerSecond;

    public final float viewPortHeight;
    public final float offsetY;
    public final int duration;
    public final float bottomSpacing;
    public final float buttonSpacing;

    public final float imageSize;

    public final long packedDimensions;

    public AnimationSetting(int duration, float bottomSpacing, float buttonSpacing, float imageSize,
                            float topPadding, float viewPortBottomPadding, float viewPortTopPadding,
                            float dpPerSecond) {
        this.duration = duration;
        this.bottomSpacing = bottomSpacing;
        this.buttonSpacing = buttonSpacing;
        this.imageSize = imageSize;
        this.topPadding = topPadding;
        this.viewPortBottomPadding = viewPortBottomPadding;
        this.viewPortTopPadding = viewPortTopPadding;
        this.dpPerSecond = dpPerSecond;
        // offsetY and viewPortHeight are fixed at construction; the inputs are final, so the
        // derived values always match them.
        this.offsetY = 88 + buttonSpacing + bottomSpacing;
        this.viewPortHeight = viewPortBottomPadding + viewPortTopPadding;
        int horizontalPadding = 10;
        // For SHORT, imageSize 125 gives a radius of 62.5 and a padded radius of 72.5. The low
        // word is masked with 0xFFFFFFFFL so that a negative int's sign extension cannot overwrite
        // the high word.
        float imageRadius = imageSize / 2;
        // High 32 bits: image radius; low 32 bits: radius plus padding, both as raw float bits.
        this.packedDimensions =
                ((long) Float.floatToRawIntBits(imageRadius) << 32)
                        | (Float.floatToRawIntBits(imageRadius + horizontalPadding) & 0xFFFFFFFFL);
    }

    /** Normalized outline of the blob shape. */
    public static final Path BLOB_PATH;

    static {
        // The path starts and ends at (0.06, 0.9055), so close() adds a zero-length segment; some
        // control points fall slightly below 0 or above 1.
        Path path = new Path();
        path.moveTo(0.06f, 0.9055f);
        path.cubicTo(-0.0852f, 0.7799f, 0.1003f, 0.1462f, 0.4873f, 0.0365f);
        path.cubicTo(0.8186f, -0.0572f, 1.0058f, 0.1034f, 0.9822f, 0.5283f);
        path.cubicTo(0.9577f, 0.9537f, 0.1998f, 1.0875f, 0.06f, 0.9055f);
        path.close();
        BLOB_PATH = path;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AnimationSetting)) {
            return false;
        }

        AnimationSetting rhs = (AnimationSetting) other;

        if (duration != rhs.duration) {
            return false;
        }
        if (!Dimensions.areEqual(bottomSpacing, rhs.bottomSpacing)) {
            return false;
        }
        if (!Dimensions.areEqual(buttonSpacing, rhs.buttonSpacing)) {
            return false;
        }
        if (!Dimensions.areEqual(imageSize, rhs.imageSize)) {
            return false;
        }
        if (!Dimensions.areEqual(topPadding, rhs.topPadding)) {
            return false;
        }
        if (!Dimensions.areEqual(viewPortBottomPadding, rhs.viewPortBottomPadding)) {
            return false;
        }
        if (!Dimensions.areEqual(viewPortTopPadding, rhs.viewPortTopPadding)) {
            return false;
        }
        // dpPerSecond uses Float.compare, which matches the Float.hashCode used for it in
        // hashCode, so NaN equals NaN and 0.0 differs from -0.0.
        if (Float.compare(dpPerSecond, rhs.dpPerSecond) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order that equals checks them, starting from duration
        // times 31 and adding dpPerSecond's hash last.
        int result = Integer.hashCode(duration) * 31;
        result = w1_2.a(bottomSpacing, result, 31);
        result = w1_2.a(buttonSpacing, result, 31);
        result = w1_2.a(imageSize, result, 31);
        result = w1_2.a(topPadding, result, 31);
        result = w1_2.a(viewPortBottomPadding, result, 31);
        result = w1_2.a(viewPortTopPadding, result, 31);
        return Float.hashCode(dpPerSecond) + result;
    }

    @Override
    public String toString() {
        // The six dimension fields are formatted through Dimensions.format, while duration and
        // dpPerSecond are appended as plain numbers.
        String bottomSpacingText = Dimensions.format(bottomSpacing);
        String buttonSpacingText = Dimensions.format(buttonSpacing);
        String imageSizeText = Dimensions.format(imageSize);
        String topPaddingText = Dimensions.format(topPadding);
        String viewPortBottomText = Dimensions.format(viewPortBottomPadding);
        String viewPortTopText = Dimensions.format(viewPortTopPadding);
        StringBuilder sb = new StringBuilder();
        sb.append("AnimationSetting(duration=");
        sb.append(duration);
        sb.append(", bottomSpacing=");
        sb.append(bottomSpacingText);
        sb.append(", buttonSpacing=");
        k2_2.c(sb, buttonSpacingText, ", imageSize=", imageSizeText, ", topPadding=");
        k2_2.c(sb, topPaddingText, ", viewPortBottomPadding=", viewPortBottomText, ", viewPortTopPadding=");
        sb.append(viewPortTopText);
        sb.append(", dpPerSecond=");
        sb.append(dpPerSecond);
        sb.append(")");
        return sb.toString();
    }
}
