/*
 * Holds three color constants for the subscription screen: a primary color, a two-stop gradient
 * brush and a divider color.
 */
package app.subscription.ui;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import b2.Colors;

public final class SubscribeColors {
    public static final long primaryColor = ColorKt.Color(4293001206L);
    public static final Brush gradientBrush;
    public static final long dividerColor;

    static {
        Color[] colors = new Color[2];
        long startColor = ColorKt.Color(14811126);
        colors[0] = Colors.box(startColor);
        long endColor = ColorKt.Color(4293001206L);
        colors[1] = Colors.box(endColor);
        // Built once at class load from the two boxed colors; its end stop uses the same value as
        // primaryColor.
        gradientBrush = b2.v0_2.a_2.b(14, q6.d_2.j(colors));
        dividerColor = ColorKt.Color(4278258491L);
    }
}
