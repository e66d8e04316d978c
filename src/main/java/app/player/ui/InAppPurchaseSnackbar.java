/*
 * Coroutine body that reports an in-app purchase error. It shows R.string.in_app_purchase_error
 * through ToastFactory2.showText, then resets the player view model's UI state. create rebuilds
 * the lambda with the same context and view model on a fresh continuation. invoke creates that
 * copy and runs its body once; the body completes without suspending.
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

@DebugMetadata(c = "com.jalromex.sleepstories.ui.playback.playernew.components.PlayerContentKt$PlayerContent$3$16$1", f = "PlayerContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class InAppPurchaseSnackbar extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final PlayerViewModel playerState;

    public InAppPurchaseSnackbar(Context context, PlayerViewModel playerState, Continuation<? super InAppPurchaseSnackbar> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.playerState = playerState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Nothing from the receiver is kept; the new instance holds only the captured context and
        // playerState.
        return (Continuation<Unit>) (Continuation) new InAppPurchaseSnackbar(context, playerState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope, or a second that is not a Continuation,
        // fails with ClassCastException.
        InAppPurchaseSnackbar inAppPurchaseSnackbar = (InAppPurchaseSnackbar) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        inAppPurchaseSnackbar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here. The toast comes before resetUiState, so an exception
        // from showText leaves the state unreset.
        ResultKt.throwOnFailure(obj);
        app.ui.common.ToastFactory2.showText(context, context.getResources().getString(R.string.in_app_purchase_error), -1, null, 8);
        playerState.resetUiState();
        return Unit.INSTANCE;
    }
}
