/*
 * Modifier transform for a modifyIf block, like AlphaModifier, but the corner value is fixed
 * instead of captured. It runs inside its own traced group keyed 153251782.
 */
package app.profiles;

import app.ui.components.TraceHooks;

import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import m0.g_2;

import androidx.compose.ui.Modifier;

import y.v_2;
import b2.Colors;

public final class SmallAlphaModifier implements Function3 {
    // Adds a 1-wide border whose shape uses a corner size of 12.

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier modifier = (Modifier) p1;
        Composer composer = (Composer) p2;
        // p3 is the changed-flags int, and the group opened here pairs with endReplaceGroup below.
        TraceHooks.startTracedGroup((Integer) p3, modifier, "$this$modifyIf", composer, 153251782);
        Modifier m = v_2.a(modifier, 1, Colors.d, g_2.b(12));
        // Must run before return so the traced group is closed.
        composer.endReplaceGroup();
        return m;
    }
}
