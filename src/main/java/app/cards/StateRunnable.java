/*
 * Kind 0 replaces every card in the view model's snapshot list with its copy made with false, then
 * posts a non-shuffling FlipEvent stamped with the current time. Any other kind simply runs the
 * wrapped Function0.
 */
package app.cards;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class StateRunnable implements Function0 {

    public final int kind;
    public final Object target;

    public StateRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SnapshotStateList cards = ((MemoryViewModel) this.target).cards;
                ArrayList arrayList = new ArrayList(to.o_2.s(cards, 10));
                for (Object card : cards) {
                    arrayList.add(CardData.copy((CardData) card, false));
                }
                // The copies are collected first and swapped in afterwards, so the list is never
                // changed while the loop is still iterating over it.
                cards.clear();
                cards.addAll(arrayList);
                ((MemoryViewModel) this.target).cardIndex.setValue(new FlipEvent(false, System.currentTimeMillis()));
                return Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
