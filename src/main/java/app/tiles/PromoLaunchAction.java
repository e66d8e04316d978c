/*
 * Click callback that builds a CrossPromoDismissCoroutine and passes it, with the captured
 * CoroutineScope, to es.e_2.b. The coroutine gets the sheet state, the PromoPanel, and the
 * visible, panel and result MutableStates, so it can update what the tile shows.
 */
package app.tiles;

import com.jalromex.sleepstories.networking.restapi.content.PromoPanel;

import app.ui.d5_2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class PromoLaunchAction implements Function0 {
    public final PromoPanel promoPanel;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final d5_2 sheetState;
    public final MutableState visibleState;
    public final MutableState panelState;
    public final MutableState resultState;

    @Override
    public final Object invoke() {
        // A new coroutine object is created on every invoke, and the two null arguments and the
        // trailing 3 go to b as they stand.
        es.e_2.b(this.scope, null, null, new CrossPromoDismissCoroutine(this.sheetState, this.promoPanel, this.visibleState, this.panelState, this.resultState, null), 3);
        return Unit.INSTANCE;
    }

    public PromoLaunchAction(PromoPanel promoPanel, kotlinx.coroutines.CoroutineScope scope, d5_2 sheetState, MutableState visibleState, MutableState panelState, MutableState resultState) {
        this.promoPanel = promoPanel;
        this.scope = scope;
        this.sheetState = sheetState;
        this.visibleState = visibleState;
        this.panelState = panelState;
        this.resultState = resultState;
    }
}
