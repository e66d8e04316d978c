/*
 * Keeps the arguments of one showProfileIcon call, so Compose can invoke this object as that
 * call's restart function and draw the icon again with the same inputs.
 */
package profile;

import androidx.compose.runtime.Composer;
import app.ui.components.ProfileIconKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs showProfileIcon with the captured click action, icon url and modifier.
 */
public final class ProfileIconRestart implements Function2 {
    public final int changedFlags;
    public final Function0 onClick;
    public final String iconUrl;
    public final androidx.compose.ui.Modifier modifier;

    public ProfileIconRestart(int changedFlags, Function0 onClick, String iconUrl, androidx.compose.ui.Modifier modifier) {
        this.changedFlags = changedFlags;
        this.onClick = onClick;
        this.iconUrl = iconUrl;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // The change mask passed to invoke is ignored. The stored flags, with the low bit or-ed
        // in, go through updateChangedFlags instead, and the restarted call runs with that forced
        // bit set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ProfileIconKt.showProfileIcon(changed, composer, onClick, iconUrl, modifier);
        return Unit.INSTANCE;
    }
}
