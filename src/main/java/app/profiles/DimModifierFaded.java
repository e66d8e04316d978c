/*
 * Same transform as DimModifier, but with the group key -1437429976, so the two call sites keep
 * separate groups.
 */
package app.profiles;

import app.ui.components.TraceHooks;

import com.google.android.gms.internal.play_billing.d2_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

public final class DimModifierFaded implements Function3 {
    // Fades the modifier to 0.3.

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier modifier = (Modifier) p1;
        Composer composer = (Composer) p2;
        TraceHooks.startTracedGroup((Integer) p3, modifier, "$this$modifyIf", composer, -1437429976);
        Modifier m = d2_2.a(modifier, 0.3F);
        // Must stay after the Modifier is built and before return so the traced group is closed.
        composer.endReplaceGroup();
        return m;
    }
}
