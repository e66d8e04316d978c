/*
 * Publishes a selected pair: it posts a two-element list of the held cards to cardsLiveData and
 * then fires showCardsEvent, so observers receive the new pair before the show signal. The view
 * model's cardList is left untouched.
 */
package app.cards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionPublishAction implements Function0 {

    public final MemoryViewModel viewModel;
    public final CardData first;
    public final CardData second;

    public SelectionPublishAction(MemoryViewModel viewModel, CardData first, CardData second) {
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
    }

    public final Object invoke() {
        this.viewModel.cardsLiveData.i(q6.d_2.j(new CardData[]{this.first, this.second}));
        this.viewModel.showCardsEvent.i(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
