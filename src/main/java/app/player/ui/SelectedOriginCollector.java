/*
 * Coroutine body that consumes a pending selected-content origin from the player view model. If
 * selectedOriginState holds a value, it is handed to onSelected, and the state is cleared to null
 * either way. create and invoke follow the suspend-lambda pattern: they build a fresh copy with
 * the same captured fields and run it to completion without suspending.
 */
package app.player.ui;

import app.player.PlayerViewModel;

import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.playback.playernew.components.PlayerContentKt$PlayerContent$2$1", f = "PlayerContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class SelectedOriginCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel state;
    public final Function1<SelectedContentOriginHolder, Unit> onSelected;

    public SelectedOriginCollector(PlayerViewModel state, Function1<? super SelectedContentOriginHolder, Unit> onSelected, Continuation<? super SelectedOriginCollector> continuation) {
        super(2, (Continuation) continuation);
        this.state = state;
        this.onSelected = (Function1<SelectedContentOriginHolder, Unit>) onSelected;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SelectedOriginCollector(state, onSelected, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Needs a CoroutineScope and a Continuation; other argument types fail the casts with
        // ClassCastException.
        SelectedOriginCollector selectedOriginCollector = (SelectedOriginCollector) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectedOriginCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState originState = state.selectedOriginState;
        SelectedContentOriginHolder value = (SelectedContentOriginHolder) originState.getValue();
        // The callback runs before the clear, so any origin that onSelected writes into the same
        // state is overwritten by null at the next step. If onSelected throws, the state is not
        // cleared.
        if (value != null) {
            onSelected.invoke(value);
        }
        originState.setValue(null);
        return Unit.INSTANCE;
    }
}
