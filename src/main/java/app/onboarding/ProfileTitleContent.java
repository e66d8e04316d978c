/*
 * Compose restart lambda that redraws AvatarAndAgeScreenKt.SubtitleText with the captured
 * settings, title string and the caller's changed flags.
 */
package app.onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ProfileTitleContent implements Function2 {
    /**
     * Settings object passed to SubtitleText first.
     */
    public final NameAndAgeSettings state;
    /**
     * Title string passed second, unchanged.
     */
    public final String title;
    /**
     * Changed bits of the original SubtitleText call.
     */
    public final int changedFlags;

    public ProfileTitleContent(NameAndAgeSettings nameAndAgeSettings, String str, int changedFlags) {
        this.state = nameAndAgeSettings;
        this.title = str;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer is used from the arguments; the integer is unboxed and discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before RecomposeScopeImplKt.updateChangedFlags, so 2 becomes 3 and odd values stay the same.
        AvatarAndAgeScreenKt.SubtitleText(this.state, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
