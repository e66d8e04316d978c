// Stands for androidx.compose.foundation.layout.SpacerKt (spacer: Spacer(modifier)) and
// androidx.compose.ui.text.font.FontKt (font: Font(resId, weight, ...) with the Kotlin defaults mask, as layout.FontFactory).
package layout;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontWeight;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static Font font(int resId, FontWeight weight, int defaults) {
        return FontFactory.create(resId, weight, defaults);
    }
}
