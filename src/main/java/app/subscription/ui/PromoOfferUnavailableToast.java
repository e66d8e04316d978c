/*
 * Shows a "promo offer not available" toast once and then clears the purchase error on the
 * subscription view model, as the body of a coroutine. Each invoke builds a new instance tied to
 * the given continuation through create and runs invokeSuspend on it with Unit. The body has no
 * suspension point, so the toast and the cleanup always complete in the same call.
 */
package app.subscription.ui;

import android.content.Context;

import app.ui.common.ToastFactory2;

import kotlin.ResultKt;
import kotlin.Unit;

import app.subscribe.SubscribeViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jalromex.sleepstories.ui.subscription.components.SubscribeLayoutKt$SubscribeLayout$6$1$17$1", f = "SubscribeLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PromoOfferUnavailableToast extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives clearPurchaseError once the toast has been requested.
    public final SubscribeViewModel $callbacks;
    public final Context $context;

    public PromoOfferUnavailableToast(Context context, SubscribeViewModel subscribeViewModel, kotlin.coroutines.Continuation<? super PromoOfferUnavailableToast> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$context = context;
        this.$callbacks = subscribeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting to CoroutineScope means a wrong first argument fails here with
        // ClassCastException.
        return ((PromoOfferUnavailableToast) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The copy keeps the context and view model and drops the scope argument.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PromoOfferUnavailableToast(this.$context, this.$callbacks, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure, this rethrows it and no toast is shown.
        ResultKt.throwOnFailure(obj);
        ToastFactory2.showText(this.$context, this.$context.getResources().getString(com.jalromex.sleepstories.R.string.promo_code_failed_offer_not_available), -1, null, 8);
        this.$callbacks.clearPurchaseError();
        return Unit.INSTANCE;
    }
}
