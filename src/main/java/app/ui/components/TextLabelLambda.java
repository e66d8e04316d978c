/*
 * Composes z0.o6_2.b with the stored text and default values for the other arguments, and skips
 * when the composer allows it.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TextLabelLambda implements Function2 {
    public final String text;

    public TextLabelLambda(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When shouldExecute returns false, skipToGroupEnd keeps the previous output and z0.o6_2.b
        // is not called.
        if (!composer.shouldExecute((changed & 3) != 2, (changed & 1))) {
            composer.skipToGroupEnd();
        } else {
            z0.o6_2.b(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
    }
}
