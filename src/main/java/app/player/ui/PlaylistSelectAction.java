/*
 * Coroutine body that hands a selected playlist and story to onPlaylistSelected, then resets the
 * player view model's UI state. It never suspends, so it finishes within one invokeSuspend call.
 */
package app.player.ui;

import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.domain.playlists.Playlist;

import app.player.PlayerViewModel;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(f = "PlayerContent.kt", l = {}, m = "invokeSuspend", c = "com.jalromex.sleepstories.ui.playback.playernew.components.PlayerContentKt$PlayerContent$3$2$1$1", v = 1)
public final class PlaylistSelectAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives the Playlist first and the Story second, matching the order of the pair.
    public final Function2<Playlist, Story, Unit> onPlaylistSelected;
    public final Pair<Playlist, Story> selection;
    public final PlayerViewModel playerViewModel;

    public PlaylistSelectAction(Function2<? super Playlist, ? super Story, Unit> onPlaylistSelected, Pair<Playlist, Story> selection, PlayerViewModel playerViewModel, kotlin.coroutines.Continuation<? super PlaylistSelectAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.onPlaylistSelected = (Function2<Playlist, Story, Unit>) onPlaylistSelected;
        this.selection = selection;
        this.playerViewModel = playerViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each run gets a new instance sharing the same callback, pair and view model.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PlaylistSelectAction(this.onPlaylistSelected, this.selection, this.playerViewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope is only cast; the new instance runs at once with Unit as its resume
        // value.
        return ((PlaylistSelectAction) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before the callback runs.
        ResultKt.throwOnFailure(obj);
        ((kotlin.jvm.functions.Function2) this.onPlaylistSelected).invoke(this.selection.getFirst(), this.selection.getSecond());
        // The reset follows the callback, so an exception from onPlaylistSelected leaves the UI
        // state unreset.
        this.playerViewModel.resetUiState();
        return Unit.INSTANCE;
    }
}
