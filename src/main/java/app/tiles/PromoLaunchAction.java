package app.tiles;

import com.jalromex.sleepstories.networking.restapi.content.PromoPanel;

import app.ui.d5_2;

import kotlin.Unit;

/**
 * Each invoke hands a new CrossPromoDismissCoroutine to the captured scope, sharing the same sheet
 * and state holders. Repeated taps therefore start separate coroutines.
 */
public final class PromoLaunchAction implements fp.a_2 {
    public final PromoPanel promoPanel;
    public final es.e0_2 scope;
    public final d5_2 sheetState;
    public final f1.b2_2 visibleState;
    public final f1.b2_2 panelState;
    public final f1.b2_2 resultState;

    @Override
    public final Object invoke() {
        es.e_2.b(this.scope, null, null, new CrossPromoDismissCoroutine(this.sheetState, this.promoPanel, this.visibleState, this.panelState, this.resultState, null), 3);
        return Unit.INSTANCE;
    }

    public PromoLaunchAction(PromoPanel promoPanel, es.e0_2 scope, d5_2 sheetState, f1.b2_2 visibleState, f1.b2_2 panelState, f1.b2_2 resultState) {
        this.promoPanel = promoPanel;
        this.scope = scope;
        this.sheetState = sheetState;
        this.visibleState = visibleState;
        this.panelState = panelState;
        this.resultState = resultState;
    }
}
