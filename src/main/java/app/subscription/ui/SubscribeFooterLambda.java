package app.subscription.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Callback that repeats a LegalLinksKt.LegalLinks call with three click handlers and the modifier
 * captured at construction.
 */
public final class SubscribeFooterLambda implements fp.p_2 {
    public final Modifier $modifier;
    public final fp.a_2 $onPrimaryClick;
    public final fp.a_2 $onSecondaryClick;
    public final fp.a_2 $onTertiaryClick;

    public SubscribeFooterLambda(fp.a_2 function0, fp.a_2 function02, fp.a_2 function03, Modifier modifier2, int i) {
        this.$onPrimaryClick = function0;
        this.$onSecondaryClick = function02;
        this.$onTertiaryClick = function03;
        this.$modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Handlers are passed in constructor order, which must match the order of the LegalLinks
        // parameters.
        LegalLinksKt.LegalLinks(this.$onPrimaryClick, this.$onSecondaryClick, this.$onTertiaryClick, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
