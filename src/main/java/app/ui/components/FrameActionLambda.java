/*
 * Re-runs the something-wrong dialog composable with the single captured action. The incoming int
 * is unboxed and then dropped.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart block for ErrorDialogsKt.showSomethingWrongDialog. The constructor's int is not stored, and the flags
 * are built from 7.
 */
public final class FrameActionLambda implements Function2 {
    public final Function0 action;

    public FrameActionLambda(int i, Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The flags are fixed, so changed bits from the caller never reach the dialog.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        Composer composer = (Composer) obj;
        // The action is the only captured value and goes first, ahead of the composer.
        ErrorDialogsKt.showSomethingWrongDialog(action, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
