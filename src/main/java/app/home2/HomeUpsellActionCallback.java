/*
 * Binds one upsell action to a one-argument handler as a no-argument Kotlin function. Invoking it
 * later passes the stored action to the handler and returns Unit.
 */
package app.home2;

import com.jalromex.sleepstories.domain.home.HomeUpsellAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class HomeUpsellActionCallback implements Function0 {
    public final Function1 $onAction;
    public final HomeUpsellAction $upsellAction;

    public HomeUpsellActionCallback(Function1 onAction, HomeUpsellAction homeUpsellAction) {
        this.$onAction = onAction;
        this.$upsellAction = homeUpsellAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onAction.invoke(this.$upsellAction);
        // The handler's own return value is discarded, and Unit is returned to satisfy Function0.
        return Unit.INSTANCE;
    }
}
