/*
 * Holds the arguments of one showProfileTile call, so that Compose can call it again by itself
 * when that call's scope has to recompose. invoke takes the Composer from its first argument and
 * does not use the second one.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs showProfileTile with the captured modifier, name, icon url and click action.
 */
public final class ProfileTileRestart implements Function2 {
    public final Modifier modifier;
    public final String name;
    public final String iconUrl;
    public final Function0 onClick;
    /**
     * The change mask of the first call, which every re-run reuses.
     */
    public final int changedFlags;

    public ProfileTileRestart(Modifier modifier, String name, String iconUrl, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.name = name;
        this.iconUrl = iconUrl;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // Setting bit 0 of the mask makes the re-run execute showProfileTile's body even when its
        // arguments compare unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ProfileIconKt.showProfileTile(modifier, name, iconUrl, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
