/*
 * Recomposition callback that redraws AccountSettingsContent from a captured state snapshot, row
 * list and two click callbacks. Because the state is captured, each recomposition through this
 * object shows that snapshot.
 */
package accountsettings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionLambda implements Function2 {
    public final AccountSettingsViewData state;
    public final java.util.ArrayList items;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * Changed flags from the original call, reused unchanged for every recomposition.
     */
    public final int flags;

    public SettingsSectionLambda(AccountSettingsViewData state, java.util.ArrayList items, Function0 onClick, Function0 onLongClick, int flags) {
        this.state = state;
        this.items = items;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // Sets bit 0 on the captured flags before passing them through RecomposeScopeImplKt.updateChangedFlags. For example, flags
        // 6 becomes 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The composer comes from invoke; changedValue is not read.
        AccountSettingsScreenKt.AccountSettingsContent(this.state, this.items, this.onClick, this.onLongClick, composer, changed);
        return Unit.INSTANCE;
    }
}
