/*
 * Value type for a shadow made of three float measurements and a packed long color. equals
 * compares the floats through Dimensions.areEqual and the color by exact value. hashCode folds the
 * four fields together with multiplier 31, and toString formats them with Dimensions.format and
 * Colors.i.
 */
package ui.components;

import androidx.compose.ui.graphics.Color;

import b7.c0_2;

import kotlin.ULong;

import sh.m_2;

import androidx.compose.ui.unit.Dp;

import v.w1_2;
import b2.Colors;
import unit.Dimensions;

public final class Shadow
{
    public final float offsetX;
    public final float offsetY;
    public final float radius;
    /**
     * Kept as its raw long, so equality needs every bit of the color to match.
     */
    public final long color;
    
    public Shadow(final float offsetX, final float offsetY, final float radius, final long color) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.radius = radius;
        this.color = color;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof Shadow)) {
                return false;
            }
            final Shadow shadow = (Shadow)other;
            // Any one differing field makes the shadows unequal; the same instance returns true
            // without any checks.
            if (!Dimensions.areEqual(this.offsetX, shadow.offsetX) || !Dimensions.areEqual(this.offsetY, shadow.offsetY) || !Dimensions.areEqual(this.radius, shadow.radius) || this.color != shadow.color) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(offsetX) times 31, feeds offsetY and then radius through
        // w1_2.a with 31, and finally adds Long.hashCode of the color.
        return Long.hashCode(this.color) + w1_2.a(this.radius, w1_2.a(this.offsetY, Float.hashCode(this.offsetX) * 31, 31), 31);
    }
    
    @Override
    public final String toString() {
        final String offsetXText = Dimensions.format(this.offsetX);
        final String offsetYText = Dimensions.format(this.offsetY);
        final String radiusText = Dimensions.format(this.radius);
        final String colorText = Colors.i(this.color);
        return m_2.b(c0_2.b("Shadow(offsetX=", offsetXText, ", offsetY=", offsetYText, ", radius="), radiusText, ", color=", colorText, ")");
    }
}
