/*
 * Compose restart lambda that redraws AvatarAndAgeSelectionScreenKt.Content with the captured
 * state, six callbacks and the caller's changed flags. The callbacks are stored without being
 * called, so Content receives the same instances on every replay.
 */
package app.onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubscriptionFooterContent implements Function2 {
    /**
     * State object passed first; a replay draws this captured object, not a newer one.
     */
    public final AvatarAndNameState state;
    /**
     * onRestore, onManage and onClose take one argument; onTerms, onPrivacy and onRetry take none.
     */
    public final Function1 onRestore;
    public final Function0 onTerms;
    public final Function0 onPrivacy;
    public final Function1 onManage;
    public final Function1 onClose;
    public final Function0 onRetry;
    /**
     * Changed bits of the original Content call.
     */
    public final int changedFlags;

    public SubscriptionFooterContent(AvatarAndNameState avatarAndNameState, Function1 onRestore, Function0 onTerms, Function0 onPrivacy, Function1 onManage, Function1 onClose, Function0 onRetry, int changedFlags) {
        this.state = avatarAndNameState;
        this.onRestore = onRestore;
        this.onTerms = onTerms;
        this.onPrivacy = onPrivacy;
        this.onManage = onManage;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The integer argument is unboxed and ignored; only the composer is used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags | 1 sets the lowest bit before RecomposeScopeImplKt.updateChangedFlags, so 0 becomes 1 and 6 becomes 7. The
        // argument order must match Content.
        AvatarAndAgeSelectionScreenKt.Content(this.state, this.onRestore, this.onTerms, this.onPrivacy, this.onManage, this.onClose, this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
