/*
 * Draws the held text through o6_2.b in the subtitle1 style from AppTypography, passing
 * FontWeights.E as an explicit weight and defaults for every other argument.
 */
package app.account.screen;

import app.ui.compose.AppTypography;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import z0.o6_2;
import j3.FontWeights;

public final class SubtitleText implements Function2 {
    public final String text;

    public SubtitleText(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Integer) obj2).intValue();
        // Skips when the low two bits of $changed equal 2 and the composer allows it, so the last
        // drawn text is reused.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            FontWeight fontWeight = FontWeights.E;
            TextStyle subtitleStyle = AppTypography.typography.getSubtitle1();
            o6_2.b(text, null, 0L, 0L, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, $composer, 196608, 0, 65502);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
