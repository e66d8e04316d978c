/*
 * A coroutine body that calls the stored action and then resets the view model's UI state. It does
 * no suspending work, so it completes within a single invokeSuspend pass.
 */
package app.player.ui;

import app.player.PlayerViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jalromex.sleepstories.ui.playback.playernew.components.PlayerContentKt$PlayerContent$3$5$1", f = "PlayerContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PlayerDismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $action;
    public final PlayerViewModel $viewModel;

    public PlayerDismissEffect(Function0<Unit> action, PlayerViewModel playerViewModel, kotlin.coroutines.Continuation<? super PlayerDismissEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$action = action;
        this.$viewModel = playerViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each call returns a new instance that carries the same action and view model; obj is
        // unused.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PlayerDismissEffect(this.$action, this.$viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creation and execution happen together here: the new instance is run immediately with
        // Unit as its input.
        return ((PlayerDismissEffect) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result holds a failure it is thrown, skipping both steps below.
        ResultKt.throwOnFailure(obj);
        this.$action.invoke();
        // resetUiState runs only after the action has returned; if the action throws, the reset is
        // skipped.
        this.$viewModel.resetUiState();
        return Unit.INSTANCE;
    }
}
