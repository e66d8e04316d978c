/*
 * Composable content lambda that redraws LandingScreen.TitleBar with the captured title and the
 * navigate and action callbacks.
 */
package app.landing;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextStateAction implements Function2 {
    public final String title;
    public final Function0 onNavigate;
    public final Function0 onAction;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed is the caller's flag mask. OR-ing in 1 sets the force bit before
        // updateChangedFlags, so a stored 4 becomes 5 and a stored 1 stays 1.
        LandingScreen.TitleBar(this.title, this.onNavigate, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    public TextStateAction(String str, Function0 onNavigate, Function0 onAction, int changed) {
        this.title = str;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.changed = changed;
    }
}
