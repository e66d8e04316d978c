/*
 * Draws g0_2.b with the shared CancelTextButton lambda from ComposableSingletons as content and a
 * callback built once from the style state.
 */
package app.account.screen;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import z0.g0_2;

public final class StyledContent implements Function2 {
    public final MutableState style;

    public StyledContent(MutableState style) {
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it2 = (Composer) obj;
        int $changed = ((Integer) obj2).intValue();
        if (it2.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            Object it3 = it2.rememberedValue();
            // Only the Empty check guards the callback, so it is built on first composition and
            // kept afterwards; a later, different style object is not picked up.
            if (it3 == Composer.Companion.getEmpty()) {
                it3 = new androidx.window.b_2(2, this.style);
                it2.updateRememberedValue(it3);
            }
            g0_2.b((Function0) it3, null, ComposableSingletons.cachedLambda, it2, 805306374, 510);
        } else {
            it2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
