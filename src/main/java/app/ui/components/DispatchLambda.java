/*
 * Function2 with three behaviours chosen by mode. Mode 0 composes SpeechBubbleTailKt.LeftTail.
 * Mode 1 is one step of a fold over coroutine context elements. Any other mode forwards to d0 on
 * the first argument. Only the byte constructor can select mode 1 or higher.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchLambda implements Function2 {
    public final int mode;

    /**
     * This constructor ignores its int and always yields mode 0.
     */
    public DispatchLambda(int i) {
        this.mode = 0;
    }

    public DispatchLambda(byte b, int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                    SpeechBubbleTailKt.LeftTail(composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Folds over context elements, counting thread context elements
                    CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                    if (element instanceof ThreadContextElement) {
                        Integer count;
                        // While counting, the accumulator is an Integer. Any other accumulator is
                        // treated as a count of 1.
                        if (obj instanceof Integer) {
                            count = (Integer) obj;
                        } else {
                            count = null;
                        }
                        int i;
                        if (count != null) {
                            i = count;
                        } else {
                            i = 1;
                        }
                        // A zero count makes the element itself the new accumulator. Otherwise the
                        // count grows by one, so 1 becomes 2. An element that is not a
                        // ThreadContextElement returns the accumulator unchanged.
                        if (i == 0) {
                            obj = element;
                        } else {
                            obj = i + 1;
                        }
                    }
                    return obj;
                }
            default:
                return ((s2.t_2) obj).d0((Integer) obj2);
        }
    }
}
