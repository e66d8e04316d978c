/*
 * A coroutine body that passes the captured story selection, a Story paired with a Boolean, to the
 * onSelected callback. It then resets the view model's UI state. It does not suspend, so one
 * invokeSuspend pass does both steps, in that order.
 */
package app.player.ui;

import com.jalromex.sleepstories.data.model.story.Story;

import app.player.PlayerViewModel;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jalromex.sleepstories.ui.playback.playernew.components.PlayerContentKt$PlayerContent$3$3$1$1", f = "PlayerContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class StorySelectionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Pair<Story, Boolean> $selection;
    public final Function1<Pair<Story, Boolean>, Unit> $onSelected;
    public final PlayerViewModel $viewModel;

    public StorySelectionEffect(Function1<? super Pair<Story, Boolean>, Unit> onSelected, Pair<Story, Boolean> pair, PlayerViewModel playerViewModel, kotlin.coroutines.Continuation<? super StorySelectionEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        // The wildcard callback type is cast to the exact Pair type so it can be stored and called
        // with the captured pair.
        this.$onSelected = (Function1<Pair<Story, Boolean>, Unit>) (kotlin.jvm.functions.Function1) onSelected;
        this.$selection = pair;
        this.$viewModel = playerViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // A new instance gets the same callback, pair and view model; the scope argument is
        // unused.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new StorySelectionEffect(this.$onSelected, this.$selection, this.$viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The created instance runs straight away with Unit as its resumed result.
        return ((StorySelectionEffect) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the selection is delivered, so the UI state is not
        // reset either.
        ResultKt.throwOnFailure(obj);
        // The same pair object captured at construction is passed on.
        this.$onSelected.invoke(this.$selection);
        // Resetting after delivery means onSelected runs against the UI state as it was before the
        // reset.
        this.$viewModel.resetUiState();
        return Unit.INSTANCE;
    }
}
