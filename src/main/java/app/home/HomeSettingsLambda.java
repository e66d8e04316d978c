/*
 * Captures one HomeFooter call, meaning the footer texts, the settings and the mini-player
 * visibility, so that Compose can rerun it with a fresh composer when that scope recomposes.
 */
package app.home;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HomeSettingsLambda implements Function2 {
    public final String $backgroundText;
    public final String $characterText;
    public final String $footnote;
    public final HomeSettings $homeSettings;
    public final boolean $miniPlayerVisible;
    public final String $signText;
    public final String $subtitle;
    public final String $title;

    /**
     * Parameters follow HomeFooter's order, and the strings are stored exactly as given, so null
     * handling is left to HomeFooter.
     */
    public HomeSettingsLambda(HomeSettings homeSettings, String title, String subtitle, String signText, String characterText, String backgroundText, String footnote, boolean miniPlayerVisible, int changed) {
        this.$homeSettings = homeSettings;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$signText = signText;
        this.$characterText = characterText;
        this.$backgroundText = backgroundText;
        this.$footnote = footnote;
        this.$miniPlayerVisible = miniPlayerVisible;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // A constant 1, rather than the call site's flags, is fed through updateChangedFlags,
        // which forces HomeFooter to recompute its inputs. The second invoke argument is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeContentKt.HomeFooter(this.$homeSettings, this.$title, this.$subtitle, this.$signText, this.$characterText, this.$backgroundText, this.$footnote, this.$miniPlayerVisible, composer, flags);
        return Unit.INSTANCE;
    }
}
