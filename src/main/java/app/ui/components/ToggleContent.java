/*
 * Re-runs showConfirmDialog with the captured visibility flag and the confirm and dismiss
 * callbacks.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleContent implements Function2 {
    public final boolean $isVisible;
    /**
     * A one-argument callback, so confirming hands a value to the caller, while dismissal goes
     * through the no-argument $onDismiss.
     */
    public final Function1 $onConfirm;
    public final Function0 $onDismiss;

    public ToggleContent(boolean isVisible, Function1 onConfirm, Function0 onDismiss, int changed) {
        $isVisible = isVisible;
        $onConfirm = onConfirm;
        $onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags come from the constant 1, not from a stored mask, and changedArg is not read.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ErrorDialogsKt.showConfirmDialog($isVisible, $onConfirm, $onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
