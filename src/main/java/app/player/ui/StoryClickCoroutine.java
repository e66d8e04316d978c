/*
 * Coroutine body that forwards a captured Story to onStoryClick, then resets the player view
 * model's UI state. create rebuilds the lambda with the same story, callback and view model on a
 * new continuation. invoke runs that copy once with Unit, and the body never suspends.
 */
package app.player.ui;

import app.player.PlayerViewModel;

import com.jalromex.sleepstories.data.model.story.Story;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.playback.playernew.components.PlayerContentKt$PlayerContent$3$1$1$1", f = "PlayerContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class StoryClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Story, Unit> onStoryClick;
    public final Story story;
    public final PlayerViewModel playerState;

    public StoryClickCoroutine(Function1<? super Story, Unit> onStoryClick, Story story, PlayerViewModel playerState, Continuation<? super StoryClickCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onStoryClick = (Function1<Story, Unit>) onStoryClick;
        this.story = story;
        this.playerState = playerState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the captured fields carry over; the receiver passed to create is ignored.
        return (Continuation<Unit>) (Continuation) new StoryClickCoroutine(onStoryClick, story, playerState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts fail with ClassCastException unless obj is a CoroutineScope and obj2 a
        // Continuation.
        StoryClickCoroutine storyClickCoroutine = (StoryClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        storyClickCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result before doing anything. If onStoryClick throws, resetUiState is
        // not reached and the UI state is left as it was.
        ResultKt.throwOnFailure(obj);
        onStoryClick.invoke(story);
        playerState.resetUiState();
        return Unit.INSTANCE;
    }
}
