/*
 * Replays ErrorDialogsKt.showSpaceWarningDialog with the stored content callback.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableSlotLambda implements Function2 {
    public final Function0 content;

    /**
     * The changed parameter is accepted but not stored, so every replay sends
     * updateChangedFlags(7), with its low bit set, whatever flags the lambda was built with.
     */
    public ComposableSlotLambda(int changed, Function0 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        ErrorDialogsKt.showSpaceWarningDialog(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
    }
}
