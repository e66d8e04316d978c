package app.matching;

import com.jalromex.sleepstories.domain.MatchingItem;

import f1.b2_2;
import f1.y1_2;

import java.util.List;

import kotlin.Unit;

/**
 * Acts only when the target is in the list and the correct flag is still false.
 */
public final class MatchingItemCheck implements fp.l {
    public final List items;
    public final MatchedItem target;
    public final b2_2 correct;
    public final fp.a_2 onCorrect;
    public final y1_2 offsetX;
    public final y1_2 offsetY;
    public final b2_2 bottomImage;

    public MatchingItemCheck(List list, MatchedItem matchedItem, b2_2 mutableState, fp.a_2 function0, y1_2 floatState, y1_2 floatState2, b2_2 mutableState2) {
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
        a2.d_2 offset = (a2.d_2) obj;
        List list = this.items;
        MatchingItem matchingItem = this.target;
        if (list.contains(matchingItem)) {
            b2_2 mutableState = this.correct;
            if (!(Boolean) mutableState.getValue()) {
                // Offsets go back to zero and the bottom image is set before onCorrect runs, so
                // the callback sees the updated state.
                this.offsetX.j(0.0f);
                this.offsetY.j(0.0f);
                this.bottomImage.setValue(matchingItem.getBottomImage());
                mutableState.setValue(Boolean.FALSE);
                this.onCorrect.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
