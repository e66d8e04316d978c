/*
 * Modifier transform taking the receiver Modifier, a Composer and a changed int, and returning
 * u_2.a applied to the modifier with 15, null and 30.
 */
package app.signup.content;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import app.ui.components.TraceHooks;

import androidx.compose.ui.Modifier;

import y1.u_2;

public final class ModifierPaddingLambda implements Function3 {
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        Modifier modifier = (Modifier) receiver;
        Composer composer = (Composer) composerArg;
        TraceHooks.startTracedGroup((Integer) changed, modifier, "$this$modifyIf", composer, -453757776);
        Modifier result = u_2.a(modifier, 15, null, 30);
        // Runs after the modifier is built and before the return; returning earlier would skip
        // ending the replace group.
        composer.endReplaceGroup();
        return result;
    }
}
