package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import colors.ComposeColors;

/**
 * The two colors share the first argument 329532 and differ only in the second, 0 versus 100.
 */
public final class PreviewColors {
    public static final long startColor;
    public static final long endColor;

    static {
        int colorFlags = b2.c1_2.k;
        startColor = ComposeColors.colorWithAlpha(329532, 0);
        endColor = ComposeColors.colorWithAlpha(329532, 100);
    }

    public static final void renderPalette(Modifier modifier, Composer composer, int changed) {
        f1.w_2 restartComposer = composer.q(1556851309);
        // Bit 2 (value 4) is set when restartComposer.L reports a modifier change, otherwise bit 1
        // (value 2); the caller's changed bits are ORed in.
        int flags = (restartComposer.L(modifier) ? 4 : 2) | changed;
        if (restartComposer.B(flags & 1, (flags & 3) != 2)) {
            e0.l.a(y.p_2.a(e0.h3_2.e(e0.h3_2.d(modifier, 1.0f), 138),
                    b2.v0_2.a_2.b(14, q6.d_2.j(new b2.c1_2[]{new b2.c1_2(startColor), new b2.c1_2(endColor)}))), restartComposer, 0);
        } else {
            restartComposer.v();
        }
        // The restart block is registered on both branches whenever a scope exists, and it reuses
        // the same modifier and changed.
        f1.i3_2 scope = restartComposer.W();
        if (scope != null) {
            scope.d = new PreviewLambda(modifier, changed);
        }
    }
}
