/*
 * Compose restart lambda that redraws AvatarAndAgeScreenKt.ContinueAndDeleteButtons in a column
 * scope. It passes the captured settings, title, two booleans, an int, two callbacks and the
 * caller's changed flags.
 */
package app.onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscriptionOptionContent implements Function2 {
    public final NameAndAgeSettings state;
    public final String title;
    /**
     * selected and enabled are passed right after the title, selected first.
     */
    public final boolean selected;
    public final boolean enabled;
    /**
     * Plain int passed to ContinueAndDeleteButtons between enabled and onClick.
     */
    public final int changedFlags;
    /**
     * Both callbacks are passed uncalled, so the same instances reach the buttons on every replay.
     */
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * Changed bits of the original ContinueAndDeleteButtons call.
     */
    public final int changedFlags2;

    public SubscriptionOptionContent(NameAndAgeSettings nameAndAgeSettings, String str, boolean selected, boolean enabled, int changedFlags, Function0 onClick, Function0 onLongClick, int changedFlags2) {
        this.state = nameAndAgeSettings;
        this.title = str;
        this.selected = selected;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Besides the composer, ColumnScopeInstance.INSTANCE is supplied as the column-scope
        // receiver.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags is a plain argument. Only changedFlags2 is or-ed with 1, so 8 becomes 9,
        // before RecomposeScopeImplKt.updateChangedFlags.
        AvatarAndAgeScreenKt.ContinueAndDeleteButtons(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE, this.state, this.title, this.selected, this.enabled, this.changedFlags, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1));
        return Unit.INSTANCE;
    }
}
