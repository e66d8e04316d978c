/*
 * A composable content lambda that replays one call to MatchingContent with fourteen values
 * captured at construction. These are the item list, the interactive data, four booleans, three
 * mutable states and five callbacks, followed by the composer and recomputed changed flags.
 */
package app.matching;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MatchingScreenContent implements Function2 {
    public final List items;
    public final MatchingInteractiveData state;
    public final boolean expanded;
    public final boolean selectable;
    public final boolean locked;
    public final MutableState stateA;
    public final MutableState stateB;
    public final boolean visible;
    public final MutableState stateD;
    public final Function4 onAction;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Function0 onSkip;
    public final Function0 onFinish;
    /**
     * Changed flags stored at construction; the int given to invoke does not replace them.
     */
    public final int flags;

    public MatchingScreenContent(List list, MatchingInteractiveData matchingInteractiveData, boolean z, boolean z2, boolean z3, MutableState mutableState, MutableState mutableState2, boolean z4, MutableState mutableState3, Function4 onAction, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.items = list;
        this.state = matchingInteractiveData;
        this.expanded = z;
        this.selectable = z2;
        this.locked = z3;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.visible = z4;
        this.stateD = mutableState3;
        this.onAction = onAction;
        this.onBack = function0;
        this.onNext = function02;
        this.onSkip = function03;
        this.onFinish = function04;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on the stored flags before they are recomputed, so stored flags of 4
        // enter updateChangedFlags as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        List list = this.items;
        MatchingInteractiveData matchingInteractiveData = this.state;
        boolean z = this.expanded;
        boolean z2 = this.selectable;
        boolean z3 = this.locked;
        MutableState mutableState = this.stateA;
        MutableState mutableState2 = this.stateB;
        boolean z4 = this.visible;
        MutableState mutableState3 = this.stateD;
        Function4 onAction = this.onAction;
        Function0 function0 = this.onBack;
        Function0 function02 = this.onNext;
        Function0 function03 = this.onSkip;
        // Arguments must keep MatchingContent's order. The booleans and states interleave:
        // expanded, selectable and locked, then stateA and stateB, then visible, then stateD.
        // Because of this, swapping two values of the same type still compiles but passes the
        // wrong value. The five callbacks follow in the same order the constructor stored them.
        MatchingItemsScreenKt.MatchingContent(list, matchingInteractiveData, z, z2, z3, mutableState, mutableState2, z4, mutableState3, onAction, function0, function02, function03, this.onFinish, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
