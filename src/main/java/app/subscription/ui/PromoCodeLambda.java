package app.subscription.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.subscribe.SubscribeViewState;
import androidx.compose.runtime.Composer;

/**
 * Callback that repeats a SubscriptionScreenKt.SubscriptionScreen call with the captured state and
 * click handlers.
 */
public final class PromoCodeLambda implements fp.p_2 {
    public final fp.l $onPlanSelected;
    public final fp.a_2 $onPromoCodeClick;
    public final fp.a_2 $onRestoreClick;
    public final fp.a_2 $onSubscribeClick;
    public final fp.a_2 $onTermsClick;
    public final SubscribeViewState $uiState;

    public PromoCodeLambda(SubscribeViewState subscribeViewState, fp.a_2 function0, fp.a_2 function02, fp.l function03, fp.a_2 function04, fp.a_2 function05, int i) {
        this.$uiState = subscribeViewState;
        this.$onSubscribeClick = function0;
        this.$onRestoreClick = function02;
        this.$onPlanSelected = function03;
        this.$onTermsClick = function04;
        this.$onPromoCodeClick = function05;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Handlers keep the constructor's order. Swapping two fp.a_2 handlers would still compile
        // but would wire the wrong click.
        SubscriptionScreenKt.SubscriptionScreen(this.$uiState, this.$onSubscribeClick, this.$onRestoreClick, this.$onPlanSelected, this.$onTermsClick, this.$onPromoCodeClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
