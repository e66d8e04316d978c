/*
 * Re-runs the whole SubscriptionScreen when recomposition restarts it. It holds the view state and
 * the five screen handlers and, when invoked with a composer, passes them back in their original
 * positions.
 */
package app.subscription.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.subscribe.SubscribeViewState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PromoCodeLambda implements Function2 {
    /**
     * The only handler that takes an argument; the other four are called with none.
     */
    public final Function1 $onPlanSelected;
    public final Function0 $onPromoCodeClick;
    public final Function0 $onRestoreClick;
    public final Function0 $onSubscribeClick;
    public final Function0 $onTermsClick;
    public final SubscribeViewState $uiState;

    /**
     * The trailing int is taken before the state is stored and plays no part in the call.
     */
    public PromoCodeLambda(SubscribeViewState subscribeViewState, Function0 function0, Function0 function02, Function1 function03, Function0 function04, Function0 function05, int i) {
        this.$uiState = subscribeViewState;
        this.$onSubscribeClick = function0;
        this.$onRestoreClick = function02;
        this.$onPlanSelected = function03;
        this.$onTermsClick = function04;
        this.$onPromoCodeClick = function05;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Handlers keep the constructor's order. Swapping two Function0 handlers would still compile
        // but would wire the wrong click.
        SubscriptionScreenKt.SubscriptionScreen(this.$uiState, this.$onSubscribeClick, this.$onRestoreClick, this.$onPlanSelected, this.$onTermsClick, this.$onPromoCodeClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        // The second argument of invoke is ignored; changed flags are rebuilt from 1 on every
        // call.
        return Unit.INSTANCE;
    }
}
