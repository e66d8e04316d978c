/*
 * Compose restart lambda that redraws AvatarAndAgeScreenKt.NameInputField with the captured
 * one-argument callback and title string.
 */
package app.onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickableTitleContent implements Function2 {
    /**
     * One-argument callback handed to NameInputField first; it is not called here.
     */
    public final Function1 onClick;
    public final String title;
    /**
     * Changed bits from the original NameInputField call, replayed on each invoke.
     */
    public final int changedFlags;

    public ClickableTitleContent(Function1 onClick, String str, int changedFlags) {
        this.onClick = onClick;
        this.title = str;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first untyped argument must be a Composer, or this cast throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags | 1 turns 0 into 1 and leaves odd values unchanged before RecomposeScopeImplKt.updateChangedFlags.
        AvatarAndAgeScreenKt.NameInputField(this.onClick, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
