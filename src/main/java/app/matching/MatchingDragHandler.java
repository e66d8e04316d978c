/*
 * A pointer-input handler for one draggable matching item. Each time it runs, it builds three
 * callbacks over the same shared Compose states and hands them, with the pointer scope and
 * continuation, to a0.d0_2.d. MatchingItemCheck zeroes the offsets and sets the correct flag to
 * true the first time the item is found in the list. MatchingResultSubmit sets the result state
 * and calls submit with the item list, the text and two integer coordinates. DragOffsetUpdater
 * receives the two offset states, the correct flag and its callback. Because the callbacks share
 * state objects, a write by one is read by the others.
 */
package app.matching;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class MatchingDragHandler implements PointerInputEventHandler {
    public final List<MatchedItem> items;
    public final MatchedItem target;
    public final MutableState<Boolean> correct;
    public final Function0<Unit> onCorrect;
    public final MutableFloatState leftX;
    public final MutableFloatState topY;
    public final MutableState<String> text;
    public final Function4<List<TopImageData>, String, Integer, Integer, Unit> submit;
    public final ArrayList results;
    public final MutableState<List<Offset>> resultState;
    public final MutableFloatState rightX;
    public final MutableFloatState bottomY;
    public final MutableFloatState centerX;
    public final MutableFloatState centerY;

    public MatchingDragHandler(List list, MatchedItem matchedItem, MutableState mutableState, Function0 function0, MutableFloatState floatState, MutableFloatState floatState2, MutableState mutableState2, Function4 submit, ArrayList arrayList, MutableState mutableState3, MutableFloatState floatState3, MutableFloatState floatState4, MutableFloatState floatState5, MutableFloatState floatState6) {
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
    public final Object invoke(o2.i0_2 pointerScope, kotlin.coroutines.Continuation<? super Unit> continuation) {
        MutableState<Boolean> correct = this.correct;
        Function0<Unit> onCorrect = this.onCorrect;
        MutableFloatState leftX = this.leftX;
        MutableFloatState topY = this.topY;
        MatchingItemCheck matchingItemCheck = new MatchingItemCheck(this.items, this.target, correct, onCorrect, leftX, topY, this.text);
        // Argument order matters here. rightX and bottomY fill the submit callback's baseX and
        // baseY slots, leftX goes into its width slot, centerX and centerY into offsetX and
        // offsetY, and topY into its height slot.
        MatchingResultSubmit callback = new MatchingResultSubmit(this.submit, this.results, this.resultState, this.text, this.rightX, this.bottomY, leftX, this.centerX, this.centerY, topY);
        DragOffsetUpdater updateOffset = new DragOffsetUpdater(leftX, topY, correct, onCorrect);
        Object result = a0.d0_2.d(pointerScope, matchingItemCheck, callback, updateOffset, continuation);
        // A COROUTINE_SUSPENDED marker is handed back unchanged so the calling coroutine stays
        // suspended; any other result is replaced by Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
