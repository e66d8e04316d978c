/*
 * Shows a one-shot "already subscribed" toast and then clears the purchase error held by the
 * subscription view model, as the body of a coroutine. Each invoke builds a fresh instance through
 * create, bound to the caller's continuation, and runs invokeSuspend on it with Unit. As a result,
 * repeated launches never share a running instance. The body has no suspension point, so the
 * message and the cleanup happen in one pass.
 */
package app.subscription.ui;

import android.content.Context;

import app.ui.common.ToastFactory2;

import kotlin.ResultKt;
import kotlin.Unit;

import app.subscribe.SubscribeViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jalromex.sleepstories.ui.subscription.components.SubscribeLayoutKt$SubscribeLayout$4$1", f = "SubscribeLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AlreadySubscribedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    // View model whose purchase error is cleared after the toast has been shown.
    public final SubscribeViewModel $callbacks;
    public final Context $context;

    public AlreadySubscribedToast(Context context, SubscribeViewModel subscribeViewModel, kotlin.coroutines.Continuation<? super AlreadySubscribedToast> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$context = context;
        this.$callbacks = subscribeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so passing anything else throws
        // ClassCastException before the body runs.
        return ((AlreadySubscribedToast) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The scope argument is dropped; only the captured context and view model carry over to
        // the new instance.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AlreadySubscribedToast(this.$context, this.$callbacks, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failure result, so no toast appears in
        // that case.
        ResultKt.throwOnFailure(obj);
        ToastFactory2.showText(this.$context, this.$context.getResources().getString(com.jalromex.sleepstories.R.string.already_subscribed), -1, null, 8);
        this.$callbacks.clearPurchaseError();
        return Unit.INSTANCE;
    }
}
