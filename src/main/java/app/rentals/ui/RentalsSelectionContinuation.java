/*
 * Coroutine body that passes the story currently open to the story callback, then rewrites the
 * view model's MutableStateFlow. It works like its playlist counterpart, but reads openStory from
 * the Compose MutableState. The body has no suspension point, so it finishes within a single
 * invokeSuspend and returns Unit.
 */
package app.rentals.ui;

import com.jalromex.sleepstories.data.model.story.Story;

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

@DebugMetadata(c = "com.jalromex.sleepstories.ui.library.rentals.components.RentalsContentKt$RentalsContent$4$1", f = "RentalsContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RentalsSelectionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // View model whose state flow receives the updated copy after the callback.
    public final RentalsViewModel $vm;
    // Compose state read once, only for openStory.
    public final MutableState $state;
    // Called with the open Story, and not called when openStory is null.
    public final Function1<Story, Unit> $onStory;

    public RentalsSelectionContinuation(RentalsViewModel vm, MutableState state, Function1 function1, Continuation continuation) {
        // Arity 2: the coroutine scope plus the continuation.
        super(2, continuation);
        this.$vm = vm;
        this.$state = state;
        this.$onStory = function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Function1<Story, Unit> function1 = this.$onStory;
        // Creates a new instance per start with the given continuation and ignores obj, the scope.
        return (Continuation<Unit>) (Continuation) new RentalsSelectionContinuation(this.$vm, this.$state, function1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Delegates to create, then starts the body immediately with Unit.
        return ((RentalsSelectionContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume throws here, so neither the callback nor the flow update runs.
        ResultKt.throwOnFailure(obj);
        Story story = ((RentalsViewState) this.$state.getValue()).openStory;
        if (story != null) {
            this.$onStory.invoke(story);
        }
        // Mask 7 makes copy$default reuse the first three fields of the current value, so only the
        // last two become null. A failed compareAndSet means the value changed concurrently, so
        // the loop rereads it and tries again.
        MutableStateFlow state = this.$vm.state;
        Object value;
        // Atomically replace the view state with an updated copy.
        while (!state.compareAndSet(value = state.getValue(), RentalsViewState.copy$default((RentalsViewState) value, false, null, false, null, null, 7))) {}
        return Unit.INSTANCE;
    }
}
