/*
 * Dismisses a promo panel: invoke passes the panel to onDismiss and then sets handledState to
 * true. Because the callback runs first, an exception thrown from it leaves handledState
 * unchanged.
 */
package app.tiles;

import com.jalromex.sleepstories.networking.restapi.content.PromoPanel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class PromoDismissAction implements Function0 {
    public final Function1 onDismiss;
    public final PromoPanel panel;
    public final MutableState handledState;

    public PromoDismissAction(Function1 onDismiss, PromoPanel panel, MutableState handledState) {
        this.onDismiss = onDismiss;
        this.panel = panel;
        this.handledState = handledState;
    }

    @Override
    public final Object invoke() {
        this.onDismiss.invoke(this.panel);
        this.handledState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
