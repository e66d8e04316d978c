/*
 * Function2 that replays ProfileTilesKt.ProfileTile with seven captured values, in constructor
 * order minus the flags, plus the composer from p1.
 */
package app.profiles;

import com.jalromex.sleepstories.data.model.profiles.BaseProfile;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ProfileDetailContent implements Function2 {
    // Recomposes a profile tile with the captured arguments.

    public final Modifier modifier;
    public final BaseProfile profile;
    public final boolean selected;
    public final Function1 onClick;
    public final boolean enabled;

    /**
     * Typed TextStyle despite its name, it goes to ProfileTile unchanged as the sixth argument.
     */
    public final TextStyle shape;
    /**
     * Passed straight through, and no unit is assumed or converted here.
     */
    public final long duration;

    /**
     * flags is accepted but dropped, and the replay uses a fixed value.
     */
    public ProfileDetailContent(Modifier modifier, BaseProfile profile, boolean selected, Function1 onClick, boolean enabled, TextStyle shape, long duration, int flags) {
        this.modifier = modifier;
        this.profile = profile;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.shape = shape;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // 12582913 is 0xC00001, which sets bit 0 and bits 22 and 23. It stays the same regardless
        // of the constructor's flags.
        int a = RecomposeScopeImplKt.updateChangedFlags(12582913);
        ProfileTilesKt.ProfileTile(this.modifier, this.profile, this.selected, this.onClick, this.enabled, this.shape, this.duration, composer, a);
        return Unit.INSTANCE;
    }
}
