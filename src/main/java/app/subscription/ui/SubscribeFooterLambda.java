/*
 * Re-runs LegalLinks when recomposition restarts it. It passes back the three stored click
 * handlers and the modifier with a fresh composer.
 */
package app.subscription.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscribeFooterLambda implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onPrimaryClick;
    public final Function0 $onSecondaryClick;
    public final Function0 $onTertiaryClick;

    /**
     * Handlers are stored as primary, secondary and tertiary. SubscribeLayoutContent2 fills these
     * positions with subscribe, restore and terms.
     */
    public SubscribeFooterLambda(Function0 function0, Function0 function02, Function0 function03, Modifier modifier2, int i) {
        this.$onPrimaryClick = function0;
        this.$onSecondaryClick = function02;
        this.$onTertiaryClick = function03;
        this.$modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument of invoke is ignored; changed flags are always rebuilt from 1.
        LegalLinksKt.LegalLinks(this.$onPrimaryClick, this.$onSecondaryClick, this.$onTertiaryClick, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
