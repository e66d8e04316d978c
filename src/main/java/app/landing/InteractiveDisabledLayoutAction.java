/*
 * Composable content lambda that redraws LandingScreen.DisabledContent with the eight values it
 * captured. These are the disabled flag, the title and message strings, the back and action
 * callbacks, the per-item click callback, the dialog MutableState and the list of interactives.
 * Constructor parameters and the call's arguments follow the same order, so the two must change
 * together.
 */
package app.landing;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InteractiveDisabledLayoutAction implements Function2 {
    public final boolean disabled;
    public final String title;
    public final String message;
    public final Function0 onBack;
    public final Function0 onAction;
    public final Function1 onInteractiveClick;
    public final MutableState dialogState;
    public final List interactives;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The mask passed through updateChangedFlags carries only the low force bit, 1. It does
        // not come from the Integer Compose supplies.
        LandingScreen.DisabledContent(this.disabled, this.title, this.message, this.onBack, this.onAction, this.onInteractiveClick, this.dialogState, this.interactives, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public InteractiveDisabledLayoutAction(boolean z, String str, String str2, Function0 onBack, Function0 onAction, Function1 onInteractiveClick, MutableState dialogState, List list, int i) {
        this.disabled = z;
        this.title = str;
        this.message = str2;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onInteractiveClick = onInteractiveClick;
        this.dialogState = dialogState;
        this.interactives = list;
    }
}
