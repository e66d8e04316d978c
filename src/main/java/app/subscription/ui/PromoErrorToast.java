/*
 * Shows the promo error message held in the current view state as a toast, then clears the
 * purchase error on the view model, as the body of a coroutine. Unlike the resource-based toasts,
 * the text comes from the MutableState captured at creation. That state is read when the body
 * runs, not when the coroutine is launched. Each invoke creates a fresh instance through create
 * and runs invokeSuspend with Unit. The body never suspends.
 */
package app.subscription.ui;

import android.content.Context;

import app.ui.common.ToastFactory2;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;

import app.subscribe.SubscribeViewModel;
import app.subscribe.SubscribeViewState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jalromex.sleepstories.ui.subscription.components.SubscribeLayoutKt$SubscribeLayout$6$1$14$1", f = "SubscribeLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PromoErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscribeViewModel $callbacks;
    public final Context $context;
    // Must hold a SubscribeViewState, or the cast in invokeSuspend throws ClassCastException.
    public final MutableState $viewState$delegate;

    public PromoErrorToast(Context context, SubscribeViewModel subscribeViewModel, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$callbacks = subscribeViewModel;
        this.$viewState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope for this cast to succeed.
        return ((PromoErrorToast) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Passes the same state holder along, so the copy reads the latest value rather than a
        // snapshot.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PromoErrorToast(this.$context, this.$callbacks, this.$viewState$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The message is read before clearPurchaseError is called, so it reflects the state as it
        // stood when the effect ran.
        ToastFactory2.showText(this.$context, ((SubscribeViewState) this.$viewState$delegate.getValue()).getShowPromoErrorToast(), -1, null, 8);
        this.$callbacks.clearPurchaseError();
        return Unit.INSTANCE;
    }
}
