/*
 * Coroutine body that shows the add-to-favorites success text through ToastFactory2.showText, then
 * calls resetUiState on the captured PlayerViewModel. create copies the captured context and view
 * model into a new instance on the given continuation. invoke runs that copy with Unit, and
 * invokeSuspend finishes in one pass without suspending.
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

@DebugMetadata(c = "com.jalromex.sleepstories.ui.playback.playernew.components.PlayerContentKt$PlayerContent$3$13$1", f = "PlayerContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AddFavoritesSnackbar extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final PlayerViewModel playerState;

    public AddFavoritesSnackbar(Context context, PlayerViewModel playerState, Continuation<? super AddFavoritesSnackbar> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.playerState = playerState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument is ignored; only context and playerState are carried over.
        return (Continuation<Unit>) (Continuation) new AddFavoritesSnackbar(context, playerState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw
        // ClassCastException.
        AddFavoritesSnackbar addFavoritesSnackbar = (AddFavoritesSnackbar) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        addFavoritesSnackbar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result. If showText throws, resetUiState is
        // not reached and the UI state is kept.
        ResultKt.throwOnFailure(obj);
        app.ui.common.ToastFactory2.showText(context, context.getResources().getString(R.string.add_to_favorites_success), -1, null, 8);
        playerState.resetUiState();
        return Unit.INSTANCE;
    }
}
