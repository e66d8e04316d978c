package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableSlotLambda implements fp.p_2 {
    public final fp.a_2 content;

    public ComposableSlotLambda(int changed, fp.a_2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Flags are always built from a fixed 7, so neither changed value affects them.
        ErrorDialogsKt.showSpaceWarningDialog(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
    }
}
