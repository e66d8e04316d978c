/*
 * Shows a generic error toast once and then clears the purchase error on the subscription view
 * model, as the body of a coroutine. Every invoke goes through create to get a new instance tied
 * to the given continuation and then runs invokeSuspend with Unit. The body never suspends, so the
 * toast and the cleanup always run back to back on the calling dispatcher.
 */
package app.subscription.ui;

import android.content.Context;

import app.ui.common.ToastFactory2;

import kotlin.ResultKt;
import kotlin.Unit;

import app.subscribe.SubscribeViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jalromex.sleepstories.ui.subscription.components.SubscribeLayoutKt$SubscribeLayout$6$1$16$1", f = "SubscribeLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class GeneralErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives clearPurchaseError once the message is on screen.
    public final SubscribeViewModel $callbacks;
    public final Context $context;

    public GeneralErrorToast(Context context, SubscribeViewModel subscribeViewModel, kotlin.coroutines.Continuation<? super GeneralErrorToast> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$context = context;
        this.$callbacks = subscribeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast requires a CoroutineScope as the first argument; the scope itself is not used
        // afterwards.
        return ((GeneralErrorToast) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Copies only the context and view model into the new instance; nothing from the scope is
        // kept.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new GeneralErrorToast(this.$context, this.$callbacks, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any toast is shown.
        ResultKt.throwOnFailure(obj);
        ToastFactory2.showText(this.$context, this.$context.getResources().getString(com.jalromex.sleepstories.R.string.general_error), -1, null, 8);
        this.$callbacks.clearPurchaseError();
        return Unit.INSTANCE;
    }
}
