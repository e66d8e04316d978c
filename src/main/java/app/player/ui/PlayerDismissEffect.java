package app.player.ui;

import app.player.PlayerViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

@yo.e_2(c = "com.jalromex.sleepstories.ui.playback.playernew.components.PlayerContentKt$PlayerContent$3$5$1", f = "PlayerContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PlayerDismissEffect extends yo.i_2 implements fp.p_2 {
    public final fp.a_2<Unit> $action;
    public final PlayerViewModel $viewModel;

    public PlayerDismissEffect(fp.a_2<Unit> action, PlayerViewModel playerViewModel, wo.d_2<? super PlayerDismissEffect> continuation) {
        super(2, (wo.d_2) continuation);
        this.$action = action;
        this.$viewModel = playerViewModel;
    }

    @Override
    public final wo.d_2<Unit> create(Object obj, wo.d_2<?> continuation) {
        return (wo.d_2<Unit>) (wo.d_2) new PlayerDismissEffect(this.$action, this.$viewModel, (wo.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PlayerDismissEffect) (Object) create(coroutineScope, (wo.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xo.a_2 coroutineSingletons = xo.a_2.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the action runs.
        ResultKt.throwOnFailure(obj);
        // The action runs before the reset. If it throws, resetUiState is skipped.
        this.$action.invoke();
        this.$viewModel.resetUiState();
        return Unit.INSTANCE;
    }
}
