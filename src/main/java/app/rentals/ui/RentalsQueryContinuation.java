/*
 * Coroutine body that passes the playlist currently open to the query callback, then rewrites the
 * view model's state flow. It reads the playlist from the Compose MutableState, not from the flow
 * it writes. The body never suspends, so one invokeSuspend call completes it.
 */
package app.rentals.ui;

import app.rentals.RentalsViewModel;
import app.rentals.RentalsViewState;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.library.rentals.components.RentalsContentKt$RentalsContent$5$1", f = "RentalsContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RentalsQueryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Owner of the MutableStateFlow that is rewritten after the callback runs.
    public final RentalsViewModel $vm;
    public final MutableState $state;
    // Receives openPlaylist, and is skipped when that value is null.
    public final Function1<String, Unit> $onQuery;

    public RentalsQueryContinuation(RentalsViewModel vm, MutableState state, Function1 function1, Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.$vm = vm;
        this.$state = state;
        this.$onQuery = function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Function1<String, Unit> function1 = this.$onQuery;
        // Each launch gets a fresh instance bound to its own continuation. The scope argument obj
        // is not kept.
        return (Continuation<Unit>) (Continuation) new RentalsQueryContinuation(this.$vm, this.$state, function1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds through create and runs the body at once, with Unit as the initial result.
        return ((RentalsQueryContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any callback or state change happens.
        ResultKt.throwOnFailure(obj);
        String openPlaylist = ((RentalsViewState) this.$state.getValue()).openPlaylist;
        if (openPlaylist != null) {
            this.$onQuery.invoke(openPlaylist);
        }
        // In copy$default, mask 7 (binary 111) keeps the first three fields at their current
        // values, so only the two trailing nulls take effect. The loop retries whenever another
        // writer changes the value between the read and the compare-and-set.
        MutableStateFlow state = this.$vm.state;
        Object value;
        // Atomically replace the view state with an updated copy.
        while (!state.compareAndSet(value = state.getValue(), RentalsViewState.copy$default((RentalsViewState) value, false, null, false, null, null, 7))) {}
        return Unit.INSTANCE;
    }
}
