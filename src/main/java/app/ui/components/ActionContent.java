/*
 * Supplies a composable body for one of two uses, chosen by the constructor: a clickable label
 * around a click callback, or an info text placed with a Modifier. Both uses share $label. invoke
 * receives the Composer and the changed flags as plain Objects and casts them before use.
 */
package app.ui.components;

import app.subscription.ui.InfoTextKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Two contents in one class. Variant 0 keeps a Function0 in $target, and variant 1 keeps a u1.j_2.
 * invoke casts $target according to $variant, so each constructor must match its variant.
 */
public final class ActionContent implements Function2 {
    public final int $variant;
    public final Object $target;
    public final String $label;

    public ActionContent(String label, Function0 onClick) {
        $variant = 0;
        $target = onClick;
        $label = label;
    }

    /**
     * Fixes variant 1, so invoke later treats $target as the Modifier handed to InfoText.
     */
    public ActionContent(String label, Modifier modifier, int changed) {
        $variant = 1;
        $label = label;
        $target = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch ($variant) {
            case 0:
                {
                    // Text button around the click callback.
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) $target;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The first argument is true unless the low two bits of changed equal 2. For
                    // example, changed = 2 lets the composer skip when nothing forces a run, while
                    // 0, 1 or 3 make the body run.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        boolean onClickChanged = composer.changed(onClick);
                        Object action = composer.rememberedValue();
                        // The wrapper is remembered between passes. It is rebuilt only when
                        // onClick differs from the last pass or the slot is still empty, so an
                        // unchanged callback keeps the same action instance.
                        if (onClickChanged || action == Composer.Companion.getEmpty()) {
                            action = new DelegatingAction(0, onClick);
                            composer.updateRememberedValue(action);
                        }
                        c1.h0_2.c((kotlin.jvm.functions.Function0) action, null, false, null, null, null,
                                n1.j_2.b(-2141582766, new TextButtonLabel($label), composer), composer, 805306368);
                    } else {
                        // Skipping must still move the composer past this group so that later
                        // slots stay aligned.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Modifier modifier = (Modifier) $target;
                    Composer composer = (Composer) composerArg;
                    // The flags come from the constant 1, and changedArg is not read in this
                    // branch.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    InfoTextKt.InfoText($label, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
