/*
 * Composable content that shows the stored text in the AppTypography.title style through
 * AppText.text, leaving every other option at zero, null or false. When the composer allows
 * skipping, skipToGroupEnd replaces the draw.
 */
package app.ui.components;

import androidx.compose.ui.text.TextStyle;
import app.ui.AppText;
import app.ui.compose.AppTypography;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TitleTextContent implements Function2 {

    public final String text;

    public TitleTextContent(String text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        int flags = (int) ((Integer) param2).intValue();
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Read on each run, so whatever style AppTypography.title holds at that moment is
            // used.
            TextStyle style = AppTypography.title;
            AppText.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
