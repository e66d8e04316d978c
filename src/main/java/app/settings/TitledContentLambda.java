/*
 * Compose lambda that redraws one ProfileIconComposables.ProfileIcon with the index, click
 * callback, icon URL and changed flags captured at construction.
 */
package app.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TitledContentLambda implements Function2 {
    public final String iconUrl;
    public final Function0 onClick;
    public final int index;
    public final int changedFlags;

    public TitledContentLambda(int index, int changedFlags, Function0 onClick, String iconUrl) {
        this.iconUrl = iconUrl;
        this.onClick = onClick;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Sets bit 1 on the stored flags before updating them; stored 128 becomes 129, and stored
        // 129 stays 129.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ProfileIconComposables.ProfileIcon(this.index, changed, composer, this.onClick, this.iconUrl);
        return Unit.INSTANCE;
    }
}
