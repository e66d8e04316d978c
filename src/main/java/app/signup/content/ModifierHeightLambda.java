/*
 * Modifier transform taking the receiver Modifier, a Composer and a changed int, and returning
 * h3_2.p applied to the modifier and 356.
 */
package app.signup.content;

import layout.h3_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import app.ui.components.TraceHooks;

import androidx.compose.ui.Modifier;

public final class ModifierHeightLambda implements Function3 {
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        Modifier modifier = (Modifier) receiver;
        Composer composer = (Composer) composerArg;
        TraceHooks.startTracedGroup((Integer) changed, modifier, "$this$modifyIf", composer, -223037443);
        Modifier height = h3_2.p(modifier, 356);
        // Runs after the modifier is built and before the return; returning earlier would skip
        // ending the replace group.
        composer.endReplaceGroup();
        return height;
    }
}
