/*
 * Coroutine body that confirms removal from favorites. It shows
 * R.string.remove_from_favorites_success with ToastFactory2.showText, then calls resetUiState on
 * the captured PlayerViewModel. create pairs the same context and view model with a new
 * continuation. invoke runs that new instance once with Unit, and the body returns Unit without
 * ever suspending.
 */
package app.player.ui;

import android.content.Context;

import app.player.PlayerViewModel;
import app.ui.common.ToastFactory;

import com.jalromex.sleepstories.R;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.playback.playernew.components.PlayerContentKt$PlayerContent$3$14$1", f = "PlayerContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RemoveFavoritesSnackbar extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final PlayerViewModel playerState;

    public RemoveFavoritesSnackbar(Context context, PlayerViewModel playerState, Continuation<? super RemoveFavoritesSnackbar> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.playerState = playerState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver is dropped; the copy keeps just context and playerState from this instance.
        return (Continuation<Unit>) (Continuation) new RemoveFavoritesSnackbar(context, playerState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Requires a CoroutineScope and a Continuation; any other argument type fails the cast
        // with ClassCastException.
        RemoveFavoritesSnackbar removeFavoritesSnackbar = (RemoveFavoritesSnackbar) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeFavoritesSnackbar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result before any work. Because the toast is shown first, an exception
        // from showText means resetUiState never runs.
        ResultKt.throwOnFailure(obj);
        app.ui.common.ToastFactory2.showText(context, context.getResources().getString(R.string.remove_from_favorites_success), -1, null, 8);
        playerState.resetUiState();
        return Unit.INSTANCE;
    }
}
