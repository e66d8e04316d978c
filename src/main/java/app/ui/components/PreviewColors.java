/*
 * Holds two colours from AppColors.colorOf that share one base value, with second arguments 0 and
 * 100. It also holds a composable that draws a Box whose modifier is built from the caller's
 * modifier, 1.0f, 138 and a brush made of those two colours. After each run, it registers a
 * PreviewLambda so that recomposition can call it again.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import theme.AppColors;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Color;
import b2.Colors;
import androidx.compose.foundation.layout.BoxKt;

public final class PreviewColors {
    public static final long startColor;
    public static final long endColor;

    static {
        int colorFlags = Colors.k;
        startColor = AppColors.colorOf(329532, 0);
        endColor = AppColors.colorOf(329532, 100);
    }

    public static final void renderPalette(Modifier modifier, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1556851309);
        // The modifier bit is 4 when the composer reports the modifier changed and 2 otherwise,
        // and it is ORed with the caller's flags.
        int flags = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        if (restartComposer.shouldExecute((flags & 3) != 2, flags & 1)) {
            BoxKt.Box(y.p_2.a(e0.h3_2.e(e0.h3_2.d(modifier, 1.0f), 138),
                    b2.v0_2.a_2.b(14, q6.d_2.j(new Color[]{Colors.box(startColor), Colors.box(endColor)}))), restartComposer, 0);
        } else {
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no recompose scope was recorded, and then nothing is
        // registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewLambda(modifier, changed));
        }
    }
}
