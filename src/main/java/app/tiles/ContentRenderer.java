/*
 * Restart callback that redraws the network error screen with the stored retry action each time
 * Compose invokes it with a composer. The flags passed on come from the stored changedFlags with
 * bit 1 ORed in, not from the changed argument.
 */
package app.tiles;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRenderer implements Function2 {
    public final Function0 onRetry;
    public final int changedFlags;

    public ContentRenderer(int changedFlags, Function0 onRetry) {
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        NetworkErrorScreenKt.NetworkErrorScreen(this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
