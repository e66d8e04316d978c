/*
 * Composable content lambda that redraws LandingPageKt.ActivityRowItem with the captured Modifier
 * and the title and subtitle strings.
 */
package app.landing;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LayoutStringAction implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // This lambda passes 7, the low three bits, through updateChangedFlags, where most content
        // lambdas here pass 1. The value goes to ActivityRowItem as its changed mask.
        LandingPageKt.ActivityRowItem(this.modifier, this.title, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }

    public LayoutStringAction(Modifier modifier, String title, String subtitle, int i) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
    }
}
