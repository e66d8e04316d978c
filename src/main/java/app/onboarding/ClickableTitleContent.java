package app.onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Draws NameInputField with the captured click callback and title.
 */
public final class ClickableTitleContent implements fp.p_2 {
    public final fp.l onClick;
    public final String title;
    public final int changedFlags;

    public ClickableTitleContent(fp.l onClick, String str, int changedFlags) {
        this.onClick = onClick;
        this.title = str;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags | 1 turns 0 into 1 and leaves odd values unchanged before RecomposeScopeImplKt.updateChangedFlags.
        AvatarAndAgeScreenKt.NameInputField(this.onClick, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
