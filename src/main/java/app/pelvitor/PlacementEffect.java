/*
 * Coroutine body that reads a shared pair of a placed flag and an optional MoshlingImage, then
 * decides what to show. When nothing is placed and forever is false, it hides the result and calls
 * onComplete. Otherwise, if an image is present, it stores the image's centre as the result
 * position, shows the result and calls onComplete. The body runs straight through without
 * suspending.
 */
package app.pelvitor;

import android.graphics.Bitmap;
import android.graphics.PointF;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.melvoria.MoshlingImage;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import suspending.DebugMetadata;
import suspending.SuspendLambda;
import androidx.compose.ui.unit.IntOffset;

@DebugMetadata(c = "com.zaltevio.interactives.melvoria.components.MelvoRiaLayoutKt$MelvoRiaLayout$1$1", f = "MelvoRiaLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PlacementEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MutableState<Pair<Boolean, MoshlingImage>> $state;
    public final boolean $forever;
    public final Function0<Unit> $onComplete;
    public final MutableState<IntOffset> $position$delegate;
    public final MutableState<Boolean> $showResult$delegate;

    public PlacementEffect(MutableState<Pair<Boolean, MoshlingImage>> state, boolean forever, Function0<Unit> onComplete, MutableState<IntOffset> position, MutableState<Boolean> showResult, Continuation<? super PlacementEffect> continuation) {
        // Arity 2 matches the Function2 of coroutine scope and continuation.
        super(2, (Continuation) continuation);
        this.$state = state;
        this.$forever = forever;
        this.$onComplete = onComplete;
        this.$position$delegate = position;
        this.$showResult$delegate = showResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // create copies the captured references into a new instance bound to the given completion;
        // the scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new PlacementEffect(this.$state, this.$forever, this.$onComplete, this.$position$delegate, this.$showResult$delegate, (Continuation) $completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke builds a fresh instance through create and runs its body once with Unit.
        return ((PlacementEffect) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure($result);
        boolean placed = ((Boolean) ((Pair) this.$state.getValue()).getFirst()).booleanValue();
        if (!placed && !this.$forever) {
            this.$showResult$delegate.setValue(Boolean.FALSE);
            this.$onComplete.invoke();
        } else {
            MoshlingImage image = (MoshlingImage) ((Pair) this.$state.getValue()).getSecond();
            if (image != null) {
                Bitmap scaled = image.moshlingImageScaled;
                PointF location = image.location;
                // centre of the image: x in the high 32 bits, y in the low 32 bits
                long packed = (long) (int) (location.x + scaled.getWidth() / 2) << 32 | (int) (location.y + scaled.getHeight() / 2) & 0xffffffffL;
                // Example: location (100.5, 40) with a 60 by 30 bitmap gives x = (int)(100.5 + 30)
                // = 130 and y = (int)(40 + 15) = 55, so packed is 130 << 32 | 55. The mask stops a
                // negative y from sign-extending into the x half.
                IntOffset position = new IntOffset(packed);
                this.$position$delegate.setValue(position);
                this.$showResult$delegate.setValue(Boolean.TRUE);
                this.$onComplete.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
