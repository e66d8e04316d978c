package app.matching;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import f1.b2_2;
import f1.y1_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Builds three callbacks for one target item and hands them, with the pointer scope, to a0.d0_2.d.
 */
public final class MatchingDragHandler implements PointerInputEventHandler {
    public final List<MatchedItem> items;
    public final MatchedItem target;
    public final b2_2<Boolean> correct;
    public final fp.a_2<Unit> onCorrect;
    public final y1_2 leftX;
    public final y1_2 topY;
    public final b2_2<String> text;
    public final fp.r_2<List<TopImageData>, String, Integer, Integer, Unit> submit;
    public final ArrayList results;
    public final b2_2<List<a2.d_2>> resultState;
    public final y1_2 rightX;
    public final y1_2 bottomY;
    public final y1_2 centerX;
    public final y1_2 centerY;

    public MatchingDragHandler(List list, MatchedItem matchedItem, b2_2 mutableState, fp.a_2 function0, y1_2 floatState, y1_2 floatState2, b2_2 mutableState2, fp.r_2 submit, ArrayList arrayList, b2_2 mutableState3, y1_2 floatState3, y1_2 floatState4, y1_2 floatState5, y1_2 floatState6) {
        this.items = list;
        this.target = matchedItem;
        this.correct = mutableState;
        this.onCorrect = function0;
        this.leftX = floatState;
        this.topY = floatState2;
        this.text = mutableState2;
        this.submit = submit;
        this.results = arrayList;
        this.resultState = mutableState3;
        this.rightX = floatState3;
        this.bottomY = floatState4;
        this.centerX = floatState5;
        this.centerY = floatState6;
    }

    @Override
    public final Object invoke(o2.i0_2 pointerScope, wo.d_2<? super Unit> continuation) {
        b2_2<Boolean> correct = this.correct;
        fp.a_2<Unit> onCorrect = this.onCorrect;
        y1_2 leftX = this.leftX;
        y1_2 topY = this.topY;
        // leftX and topY go to all three callbacks, so they share one offset state; text is used
        // as the bottom image state.
        MatchingItemCheck matchingItemCheck = new MatchingItemCheck(this.items, this.target, correct, onCorrect, leftX, topY, this.text);
        // Argument order maps rightX to baseX, bottomY to baseY, leftX to width, centerX to
        // offsetX, centerY to offsetY and topY to height. Reordering changes the submitted
        // coordinates.
        MatchingResultSubmit callback = new MatchingResultSubmit(this.submit, this.results, this.resultState, this.text, this.rightX, this.bottomY, leftX, this.centerX, this.centerY, topY);
        DragOffsetUpdater updateOffset = new DragOffsetUpdater(leftX, topY, correct, onCorrect);
        Object result = a0.d0_2.d(pointerScope, matchingItemCheck, callback, updateOffset, continuation);
        // A suspended result is passed back as is so the coroutine can resume; anything else
        // completes with Unit.
        return result == xo.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
