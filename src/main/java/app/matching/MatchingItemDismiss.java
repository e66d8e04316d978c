/*
 * A one-argument callback, fed an Offset, that resets a listed item. Whenever the item is in the
 * list, it zeroes both offset states, copies the item's bottom image into the image state, sets
 * the shared correct flag to false and runs the callback.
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

public final class MatchingItemDismiss implements Function1 {
    public final List items;
    public final MatchedItem target;
    public final MutableState correct;
    public final Function0 onCorrect;
    public final MutableFloatState offsetX;
    public final MutableFloatState offsetY;
    public final MutableState bottomImage;

    public MatchingItemDismiss(List list, MatchedItem matchedItem, MutableState mutableState, Function0 function0, MutableFloatState floatState, MutableFloatState floatState2, MutableState mutableState2) {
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
        Offset it = (Offset) obj;
        List list = this.items;
        MatchingItem matchingItem = this.target;
        // No check is made on the current flag, so each call for a listed item repeats the reset
        // and invokes the callback again.
        if (list.contains(matchingItem)) {
            this.offsetX.setFloatValue(0.0f);
            this.offsetY.setFloatValue(0.0f);
            this.bottomImage.setValue(matchingItem.getBottomImage());
            // The flag is written before the callback runs, so the callback reads false.
            this.correct.setValue(Boolean.FALSE);
            this.onCorrect.invoke();
        }
        return Unit.INSTANCE;
    }
}
