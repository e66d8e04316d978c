/*
 * Composable content that renders the held title string through o6_2.b. When the composer reports
 * unchanged inputs, it skips instead.
 */
package app.managesubscription;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import z0.o6_2;
import androidx.compose.runtime.Composer;

public final class TextContent implements Function2 {
    public final String title;

    public TextContent(String str) {
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        // Low bits equal to 2 mean nothing changed and allow a skip. For example, flags 2 skip,
        // while flags 0 or 1 render the text.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            o6_2.b(this.title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            // When skipped, the previously emitted text is left in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
