/*
 * Shows the captured string through a single text call, with every other value argument null, zero
 * or false. The call is skipped when the composer reports no change.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ErrorTextContent implements Function2 {
    public final String $text;

    public ErrorTextContent(String text) {
        $text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            z0.o6_2.b($text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070);
        } else {
            // Skipping still advances past this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
