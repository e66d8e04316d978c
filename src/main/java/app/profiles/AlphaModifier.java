/*
 * Modifier transform for a modifyIf block. It opens a traced group, applies the border call to the
 * incoming Modifier, closes the group and returns the new Modifier.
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

public final class AlphaModifier implements Function3 {
    // Adds a 1-wide border whose shape uses the given corner size.

    public final float alpha;

    public AlphaModifier(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier modifier = (Modifier) p1;
        Composer composer = (Composer) p2;
        // p3 is the changed-flags int. The group opened here pairs with endReplaceGroup below, so
        // both must stay.
        TraceHooks.startTracedGroup((Integer) p3, modifier, "$this$modifyIf", composer, 29228900);
        // The alpha field is passed as the shape argument, not used as an opacity.
        Modifier bordered = v_2.a(modifier, 1, Colors.d, g_2.b(this.alpha));
        composer.endReplaceGroup();
        return bordered;
    }
}
