/*
 * Coroutine body for a generic failure. It shows R.string.something_wrong_error through
 * ToastFactory2.showText, then calls resetUiState on the PlayerViewModel. create makes a new
 * instance holding the same context and view model on the supplied continuation. invoke builds
 * that instance and runs it at once with Unit, and the body finishes in one step with no
 * suspension.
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

@DebugMetadata(c = "com.jalromex.sleepstories.ui.playback.playernew.components.PlayerContentKt$PlayerContent$3$12$1", f = "PlayerContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class SomethingWrongSnackbar extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final PlayerViewModel playerState;

    public SomethingWrongSnackbar(Context context, PlayerViewModel playerState, Continuation<? super SomethingWrongSnackbar> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.playerState = playerState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Ignores the receiver argument; only the two captured fields are copied into the new
        // instance.
        return (Continuation<Unit>) (Continuation) new SomethingWrongSnackbar(context, playerState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj has to be a CoroutineScope and obj2 a Continuation; otherwise these casts throw
        // ClassCastException.
        SomethingWrongSnackbar somethingWrongSnackbar = (SomethingWrongSnackbar) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        somethingWrongSnackbar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here. The reset follows the toast, so if showText throws,
        // resetUiState is skipped and the UI state remains.
        ResultKt.throwOnFailure(obj);
        app.ui.common.ToastFactory2.showText(context, context.getResources().getString(R.string.something_wrong_error), -1, null, 8);
        playerState.resetUiState();
        return Unit.INSTANCE;
    }
}
