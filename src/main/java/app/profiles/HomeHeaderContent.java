/*
 * Function2 that replays ProfilesScreenKt2.header with the header, title and menu settings it
 * captured. It takes the composer from p1 and ignores p2.
 */
package app.profiles;

import com.jalromex.sleepstories.domain.home.HomeHeader;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class HomeHeaderContent implements Function2 {
    // Recomposes the profiles header with the captured arguments.

    public final HomeHeader header;

    public final String title;

    /**
     * Typed ProfilesMenuSettings, not ProfilesLayoutSettings, despite the field name.
     */
    public final ProfilesMenuSettings layoutSettings;
    public final int flags;

    public HomeHeaderContent(HomeHeader header, String title, ProfilesMenuSettings layoutSettings, int flags) {
        this.header = header;
        this.title = title;
        this.layoutSettings = layoutSettings;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bit 0 is set before the adjustment, so for example stored flags 0 become 1.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The arguments go out in constructor order, with the composer and adjusted flags last.
        ProfilesScreenKt2.header(this.header, this.title, this.layoutSettings, composer, a);
        return Unit.INSTANCE;
    }
}
