/*
 * Draws the held text through o6_2.b in the h4 style from AppTypography; the text and the style
 * are the only arguments set.
 */
package app.account.screen;

import app.ui.compose.AppTypography;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import z0.o6_2;

public final class TitleText implements Function2 {
    public final String text;

    public TitleText(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Integer) obj2).intValue();
        // A $changed of 2, meaning no change reported, lets the composer skip and keep the
        // previous text.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            TextStyle titleStyle = AppTypography.typography.getH4();
            o6_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer, 0, 0, 65534);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
