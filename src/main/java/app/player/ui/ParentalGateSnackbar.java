/*
 * Coroutine body for a failed parental gate. It shows R.string.parental_gate_failed_error via
 * ToastFactory2.showText, then calls resetUiState on the PlayerViewModel. invoke builds a fresh
 * copy through create and runs it immediately with Unit. The body has no suspension point, so the
 * whole effect happens inside that single call.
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

@DebugMetadata(c = "com.jalromex.sleepstories.ui.playback.playernew.components.PlayerContentKt$PlayerContent$3$15$1", f = "PlayerContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ParentalGateSnackbar extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final PlayerViewModel playerState;

    public ParentalGateSnackbar(Context context, PlayerViewModel playerState, Continuation<? super ParentalGateSnackbar> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.playerState = playerState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies only the captured context and view model; the receiver argument plays no part.
        return (Continuation<Unit>) (Continuation) new ParentalGateSnackbar(context, playerState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts must hold, with obj a CoroutineScope and obj2 a Continuation; otherwise
        // ClassCastException is thrown.
        ParentalGateSnackbar parentalGateSnackbar = (ParentalGateSnackbar) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        parentalGateSnackbar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception if resumed with a failed Result. resetUiState runs only
        // after showText returns normally.
        ResultKt.throwOnFailure(obj);
        app.ui.common.ToastFactory2.showText(context, context.getResources().getString(R.string.parental_gate_failed_error), -1, null, 8);
        playerState.resetUiState();
        return Unit.INSTANCE;
    }
}
