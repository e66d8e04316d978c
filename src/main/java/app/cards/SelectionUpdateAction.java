/*
 * Posts the held pair of cards and then the show event, as the publish action does, but it ends by
 * clearing the view model's cardList. The posted pair survives the clear because it is built from
 * this object's own fields, not from cardList.
 */
package app.cards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionUpdateAction implements Function0 {

    public final MemoryViewModel viewModel;
    public final CardData first;
    public final CardData second;

    public SelectionUpdateAction(MemoryViewModel viewModel, CardData first, CardData second) {
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
    }

    public final Object invoke() {
        this.viewModel.cardsLiveData.i(q6.d_2.j(new CardData[]{this.first, this.second}));
        this.viewModel.showCardsEvent.i(Unit.INSTANCE);
        this.viewModel.cardList.clear();
        return Unit.INSTANCE;
    }
}
