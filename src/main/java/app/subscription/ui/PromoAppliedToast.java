/*
 * Shows a "promo code applied" toast once and then clears the purchase error on the subscription
 * view model, as the body of a coroutine. Each invoke creates a new instance bound to the caller's
 * continuation through create and runs invokeSuspend on it with Unit. The body contains no
 * suspension point, so it completes in a single call.
 */
package app.subscription.ui;

import android.content.Context;

import app.ui.common.ToastFactory2;

import kotlin.ResultKt;
import kotlin.Unit;

import app.subscribe.SubscribeViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jalromex.sleepstories.ui.subscription.components.SubscribeLayoutKt$SubscribeLayout$6$1$15$1", f = "SubscribeLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PromoAppliedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    // View model told to clear its purchase error after the success message, so this success toast
    // also resets the error state.
    public final SubscribeViewModel $callbacks;
    public final Context $context;

    public PromoAppliedToast(Context context, SubscribeViewModel subscribeViewModel, kotlin.coroutines.Continuation<? super PromoAppliedToast> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$context = context;
        this.$callbacks = subscribeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is a CoroutineScope.
        return ((PromoAppliedToast) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Only the captured context and view model are copied; the scope argument is discarded.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PromoAppliedToast(this.$context, this.$callbacks, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result instead of showing the toast.
        ResultKt.throwOnFailure(obj);
        ToastFactory2.showText(this.$context, this.$context.getResources().getString(com.jalromex.sleepstories.R.string.promo_code_successfully_applied), -1, null, 8);
        this.$callbacks.clearPurchaseError();
        return Unit.INSTANCE;
    }
}
