/*
 * Coroutine body that shows a toast with the in_app_purchase_success string and then resets the
 * player view model's UI state. With no suspension point, one invokeSuspend call runs it to
 * completion.
 */
package app.player.ui;

import android.content.Context;

import com.jalromex.sleepstories.R;

import app.ui.common.ToastFactory2;
import app.player.PlayerViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(f = "PlayerContent.kt", l = {}, m = "invokeSuspend", c = "com.jalromex.sleepstories.ui.playback.playernew.components.PlayerContentKt$PlayerContent$3$17$1", v = 1)
public final class PurchaseSuccessAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final PlayerViewModel playerViewModel;

    public PurchaseSuccessAction(Context context, PlayerViewModel playerViewModel, kotlin.coroutines.Continuation<? super PurchaseSuccessAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.context = context;
        this.playerViewModel = playerViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PurchaseSuccessAction(this.context, this.playerViewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // After casting, the instance from create is run directly, with Unit as its resume value.
        return ((PurchaseSuccessAction) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before the toast is shown.
        ResultKt.throwOnFailure(obj);
        ToastFactory2.showText(this.context, this.context.getResources().getString(R.string.in_app_purchase_success), -1, null, 8);
        // Comes after the toast, so if showText throws, the UI state stays as it was.
        this.playerViewModel.resetUiState();
        return Unit.INSTANCE;
    }
}
