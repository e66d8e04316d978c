package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Shows the confirm dialog with the captured visibility and callbacks each time it is invoked.
 */
public final class ToggleContent implements fp.p_2 {
    public final boolean $isVisible;
    public final fp.l $onConfirm;
    public final fp.a_2 $onDismiss;

    public ToggleContent(boolean isVisible, fp.l onConfirm, fp.a_2 onDismiss, int changed) {
        $isVisible = isVisible;
        $onConfirm = onConfirm;
        $onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Flags always come from the constant 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ErrorDialogsKt.showConfirmDialog($isVisible, $onConfirm, $onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
