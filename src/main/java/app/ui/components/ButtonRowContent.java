/*
 * Re-invokes showErrorSheet with the visibility, message and two callbacks captured at
 * construction, so the same sheet can be composed again with whichever Composer invoke receives.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonRowContent implements Function2 {
    public final boolean $visible;
    public final String $message;
    public final Function0 $onClick;
    public final Function0 $onRetry;
    public final int $$changed;

    public ButtonRowContent(boolean visible, String message, Function0 onClick, Function0 onRetry, int changed) {
        $visible = visible;
        $message = message;
        $onClick = onClick;
        $onRetry = onRetry;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored. The OR sets the lowest bit of the stored mask before
        // updateChangedFlags adjusts it; for example, a stored 4 becomes 5 on the way in.
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        SheetComponentsKt.showErrorSheet($visible, $message, $onClick, $onRetry, composer, flags);
        return Unit.INSTANCE;
    }
}
