/*
 * Composable content that draws the ic_hide_password_onboardingv4 drawable as an icon, tinted
 * through a TintFilter with the color stored at construction. When the composer allows skipping,
 * the icon is not emitted and skipToGroupEnd is called instead.
 */
package app.ui.components;

import resources.ResourcePainter;
import graphics.TintFilter;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import icons.Icon;

public final class HidePasswordIcon implements Function2 {

    /**
     * A packed color value held as a long; every invocation reuses it, so changing the tint needs
     * a new instance.
     */
    public final long tint;

    public HidePasswordIcon(long tint) {
        this.tint = tint;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        int flags = (int) ((Integer) param2).intValue();
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Icon.icon(
                    ResourcePainter.painterResource(com.jalromex.sleepstories.R.drawable.ic_hide_password_onboardingv4, 6, composer),
                    "",
                    null,
                    null,
                    null,
                    0.0f,
                    new TintFilter(tint, 5),
                    composer,
                    1572920,
                    60);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
