package app.onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Forwards the captured state and six callbacks to Content on the composer passed in.
 */
public final class SubscriptionFooterContent implements fp.p_2 {
    public final AvatarAndNameState state;
    public final fp.l onRestore;
    public final fp.a_2 onTerms;
    public final fp.a_2 onPrivacy;
    public final fp.l onManage;
    public final fp.l onClose;
    public final fp.a_2 onRetry;
    public final int changedFlags;

    public SubscriptionFooterContent(AvatarAndNameState avatarAndNameState, fp.l onRestore, fp.a_2 onTerms, fp.a_2 onPrivacy, fp.l onManage, fp.l onClose, fp.a_2 onRetry, int changedFlags) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags | 1 sets the lowest bit before RecomposeScopeImplKt.updateChangedFlags, so 0 becomes 1 and 6 becomes 7. The
        // argument order must match Content.
        AvatarAndAgeSelectionScreenKt.Content(this.state, this.onRestore, this.onTerms, this.onPrivacy, this.onManage, this.onClose, this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
