/*
 * A one-argument callback, fed an Offset, that acts the first time its item is found in the list.
 * It zeroes both offset states, copies the item's bottom image into the image state, sets the
 * shared correct flag to true and then runs the on-correct callback.
 */
package app.matching;

import com.jalromex.sleepstories.domain.MatchingItem;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

import java.util.List;

import kotlin.Unit;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MatchingItemCheck implements Function1 {
    public final List items;
    public final MatchedItem target;
    public final MutableState correct;
    public final Function0 onCorrect;
    public final MutableFloatState offsetX;
    public final MutableFloatState offsetY;
    public final MutableState bottomImage;

    public MatchingItemCheck(List list, MatchedItem matchedItem, MutableState mutableState, Function0 function0, MutableFloatState floatState, MutableFloatState floatState2, MutableState mutableState2) {
        this.items = list;
        this.target = matchedItem;
        this.correct = mutableState;
        this.onCorrect = function0;
        this.offsetX = floatState;
        this.offsetY = floatState2;
        this.bottomImage = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        List list = this.items;
        MatchingItem matchingItem = this.target;
        // An item missing from the list leaves every state untouched; List.contains compares with
        // the item's equals.
        if (list.contains(matchingItem)) {
            MutableState mutableState = this.correct;
            // The correct flag guards against repeats: once it is true, later calls change nothing
            // and onCorrect does not run again.
            if (!(Boolean) mutableState.getValue()) {
                this.offsetX.setFloatValue(0.0f);
                this.offsetY.setFloatValue(0.0f);
                this.bottomImage.setValue(matchingItem.getBottomImage());
                // The flag is set before onCorrect runs, so code inside that callback already
                // reads true.
                mutableState.setValue(Boolean.TRUE);
                this.onCorrect.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
