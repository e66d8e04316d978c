package painter;

import app.dialogs.ThemeDefaults;
import kotlin.jvm.functions.Function0;

/**
 * The typography that renderThemeOverlay uses on windows that are not compact
 * (DefaultProviders.defaultSource). The tree keeps no text sizes of its own for that case, so it
 * hands out the compact typography (ThemeDefaults(1)).
 */
public final class PainterProvider implements Function0 {
    public final int kind;

    public PainterProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ThemeDefaults(1).invoke();
    }
}
