/*
 * Draws a full-width clipped surface whose colors come from the app theme and whose content is an
 * ExpandableSelectorBody built from the four stored values. Each run reads the theme colors, picks
 * the primary color and passes a remembered composable lambda to AppSurface.surface. When the
 * composer allows skipping, nothing is drawn and the group is skipped.
 */
package app.ui.components;

import app.ui.AppColors;
import app.ui.AppSurface;
import app.ui.ThemeColors;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import layout.Clipping;
import layout.Modifiers;
import composables.ComposableLambda2;
import androidx.compose.ui.Modifier;
import b2.Colors;

public final class ExpandableSelectorContent implements Function2 {

    public final boolean expanded;
    public final MutableState expandedState;
    public final Function0 onDismiss;
    public final Function1 onSelect;

    public ExpandableSelectorContent(boolean expanded, MutableState expandedState, Function0 onDismiss, Function1 onSelect) {
        this.expanded = expanded;
        this.expandedState = expandedState;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        int flags = (int) ((Integer) param2).intValue();
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            ThemeColors colors = AppColors.colors(composer);
            long unspecified = Colors.j;
            long secondary = colors.secondary;
            // When the value from Colors.j equals 16L, the theme's primary color is used; any
            // other value replaces it. Secondary, tertiary and accent always come from the theme.
            long primary = unspecified == 16L ? colors.primary : unspecified;
            ThemeColors themeColors = new ThemeColors(primary, secondary,
                    colors.tertiary,
                    colors.accent);

            // The content wraps expanded, expandedState, onDismiss and onSelect in an
            // ExpandableSelectorBody, passed through ComposableLambda2.rememberComposableLambda
            // with a fixed key.
            AppSurface.surface(
                    Clipping.clip(Modifiers.fillMaxWidth(Modifier.Companion, 1.0f), 16),
                    null,
                    themeColors,
                    null,
                    ComposableLambda2.rememberComposableLambda(
                            -796233161,
                            new ExpandableSelectorBody(expanded, expandedState, onDismiss, onSelect),
                            composer),
                    composer,
                    196614,
                    26
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
