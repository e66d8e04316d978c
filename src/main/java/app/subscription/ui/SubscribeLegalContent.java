/*
 * Replays SubscriptionFlowKt.SubscriptionFlow with the captured access flag and SubscribeViewModel
 * when invoked with a Composer.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.subscribe.SubscribeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscribeLegalContent implements Function2 {
    public final boolean $canAccessSubscription;
    public final SubscribeViewModel $viewModel;
    public final int $$changed;

    public SubscribeLegalContent(boolean z, SubscribeViewModel subscribeViewModel, int i) {
        this.$canAccessSubscription = z;
        this.$viewModel = subscribeViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Adds the force bit to the stored changed flags; the trailing 0 is passed on every call.
        SubscriptionFlowKt.SubscriptionFlow(this.$canAccessSubscription, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
