package app.matching;

import com.jalromex.sleepstories.domain.MatchingItem;

import f1.b2_2;
import f1.y1_2;

import java.util.List;

import kotlin.Unit;

/**
 * Unlike MatchingItemCheck, this resets whenever the target is listed, whatever the correct flag
 * holds.
 */
public final class MatchingItemDismiss implements fp.l {
    public final List items;
    public final MatchedItem target;
    public final b2_2 correct;
    public final fp.a_2 onCorrect;
    public final y1_2 offsetX;
    public final y1_2 offsetY;
    public final b2_2 bottomImage;

    public MatchingItemDismiss(List list, MatchedItem matchedItem, b2_2 mutableState, fp.a_2 function0, y1_2 floatState, y1_2 floatState2, b2_2 mutableState2) {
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
        a2.d_2 it = (a2.d_2) obj;
        List list = this.items;
        MatchingItem matchingItem = this.target;
        if (list.contains(matchingItem)) {
            // Offsets are zeroed, the bottom image is set and correct is set false before
            // onCorrect runs.
            this.offsetX.j(0.0f);
            this.offsetY.j(0.0f);
            this.bottomImage.setValue(matchingItem.getBottomImage());
            this.correct.setValue(Boolean.FALSE);
            this.onCorrect.invoke();
        }
        return Unit.INSTANCE;
    }
}
