/*
 * Replays SubscribeScreenKt.ScreenScaffold with a captured modifier and content lambda when
 * invoked with a Composer.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SubscribeHeaderContent implements Function2 {
    public final Modifier $modifier;
    public final Function3 $content;

    public SubscribeHeaderContent(Modifier modifier, Function3 function3, int i) {
        this.$modifier = modifier;
        this.$content = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags are always the fixed value 55, whatever int was passed to the
        // constructor.
        SubscribeScreenKt.ScreenScaffold(this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(55));
        return Unit.INSTANCE;
    }
}
